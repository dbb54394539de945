/*
 * Keeps references to a coordinator-layout screen's content layout, circular progress indicator
 * and list.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LoadingListBinding {
    public final LinearLayout content;
    public final RecyclerView list;
    public final CircularProgressIndicator progress;
    public final CoordinatorLayout root;

    /**
     * Arguments come as root, content, title, background, progress, list; title and background
     * have no matching field.
     */
    public LoadingListBinding(CoordinatorLayout root, LinearLayout content, TextView title, ImageView background, CircularProgressIndicator progress, RecyclerView list) {
        this.root = root;
        this.content = content;
        this.progress = progress;
        this.list = list;
    }
}
