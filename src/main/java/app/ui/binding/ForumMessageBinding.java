/*
 * Holds the views of one forum comment after inflating its layout. inflate() casts the inflated
 * root to LinearLayout and finds five children through Views.find, which the constructor only
 * stores. The fields differ from the featured message binding: this one has ttTime in place of
 * ttTimeInVideo.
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
 * Views of item_forum_message, one comment in a forum. inflate() throws NullPointerException naming
 * the first missing view.
 */
public final class ForumMessageBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView imgUser;
    /**
     * Typed as a plain View, so whatever view the layout puts under this id is accepted.
     */
    @NonNull
    public final View vLineContinuation;
    @NonNull
    public final TextView ttName;
    @NonNull
    public final TextView ttTime;
    @NonNull
    public final TextView ttMessage;

    /**
     * Three TextView parameters come in a row: name, time and message. Their order must match the
     * lookups in inflate, because a swap still compiles.
     */
    public ForumMessageBinding(@NonNull LinearLayout root, @NonNull ImageView imgUser, @NonNull View vLineContinuation, @NonNull TextView ttName, @NonNull TextView ttTime, @NonNull TextView ttMessage) {
        this.root = root;
        this.imgUser = imgUser;
        this.vLineContinuation = vLineContinuation;
        this.ttName = ttName;
        this.ttTime = ttTime;
        this.ttMessage = ttMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ForumMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_forum_message, parent, attachToParent);
        // Arguments are evaluated left to right, so imgUser is looked up first and ttMessage last.
        return new ForumMessageBinding((LinearLayout) view, Views.find(view, R.id.imgUser), Views.find(view, R.id.vLineContinuation), Views.find(view, R.id.ttName), Views.find(view, R.id.ttTime), Views.find(view, R.id.ttMessage));
    }
}
