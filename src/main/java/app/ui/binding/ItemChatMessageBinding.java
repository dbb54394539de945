/*
 * Holds the views of one class-chat message after inflating its layout. inflate() casts the
 * inflated root to LinearLayout, finds six children by id through Views.find and hands them to the
 * constructor in one expression. Each message row gets its own instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;

/**
 * Views of item_chat_message, one message of a class chat. inflate() throws NullPointerException
 * naming the first missing view.
 */
public final class ItemChatMessageBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imgUser;
    @NonNull
    public final TextView ttName;
    @NonNull
    public final TextView ttTime;
    @NonNull
    public final TextView ttMessage;
    /**
     * Shares the ImageView type with imgUser, so only the constructor's argument order keeps the
     * two apart.
     */
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView ttResponseCount;

    /**
     * Three TextView and two ImageView parameters share types. Any swap among them compiles and
     * binds the wrong view, so this order must match inflate.
     */
    public ItemChatMessageBinding(@NonNull LinearLayout root, @NonNull ImageView imgUser, @NonNull TextView ttName, @NonNull TextView ttTime, @NonNull TextView ttMessage, @NonNull ImageView imageView, @NonNull TextView ttResponseCount) {
        this.root = root;
        this.imgUser = imgUser;
        this.ttName = ttName;
        this.ttTime = ttTime;
        this.ttMessage = ttMessage;
        this.imageView = imageView;
        this.ttResponseCount = ttResponseCount;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns this layout's own root, and the parent only
        // supplies its layout params.
        View view = inflater.inflate(R.layout.item_chat_message, parent, attachToParent);
        // Arguments are evaluated left to right, so a missing ttResponseCount is found only after
        // the five lookups before it have passed.
        return new ItemChatMessageBinding((LinearLayout) view, Views.find(view, R.id.imgUser), Views.find(view, R.id.ttName), Views.find(view, R.id.ttTime), Views.find(view, R.id.ttMessage), Views.find(view, R.id.imageView), Views.find(view, R.id.ttResponseCount));
    }
}
