/*
 * Holds the views of the forum's topic message after inflating its layout. inflate() casts the
 * inflated root to LinearLayout and finds five children by id through Views.find. The constructor
 * only stores them, and there is no overload without a parent here.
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
 * Views of item_featured_message, the forum's topic message. inflate() throws NullPointerException
 * naming the first missing view.
 */
public final class FeaturedMessageBinding {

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
    public final TextView ttMessage;
    @NonNull
    public final TextView ttTimeInVideo;

    /**
     * ttName, ttMessage and ttTimeInVideo are all TextView, so their order here must match the
     * lookups in inflate; swapped arguments still compile.
     */
    public FeaturedMessageBinding(@NonNull LinearLayout root, @NonNull ImageView imgUser, @NonNull View vLineContinuation, @NonNull TextView ttName, @NonNull TextView ttMessage, @NonNull TextView ttTimeInVideo) {
        this.root = root;
        this.imgUser = imgUser;
        this.vLineContinuation = vLineContinuation;
        this.ttName = ttName;
        this.ttMessage = ttMessage;
        this.ttTimeInVideo = ttTimeInVideo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeaturedMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_featured_message, parent, attachToParent);
        // Arguments are evaluated left to right, so the lookup of imgUser runs first and a missing
        // id stops the ones after it.
        return new FeaturedMessageBinding((LinearLayout) view, Views.find(view, R.id.imgUser), Views.find(view, R.id.vLineContinuation), Views.find(view, R.id.ttName), Views.find(view, R.id.ttMessage), Views.find(view, R.id.ttTimeInVideo));
    }
}
