package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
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
    @NonNull
    public final View vLineContinuation;
    @NonNull
    public final TextView ttName;
    @NonNull
    public final TextView ttMessage;
    @NonNull
    public final TextView ttTimeInVideo;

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

    private static <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }

    @NonNull
    public static FeaturedMessageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_featured_message, parent, attachToParent);
        return new FeaturedMessageBinding((LinearLayout) view, find(view, R.id.imgUser), find(view, R.id.vLineContinuation), find(view, R.id.ttName), find(view, R.id.ttMessage), find(view, R.id.ttTimeInVideo));
    }
}
