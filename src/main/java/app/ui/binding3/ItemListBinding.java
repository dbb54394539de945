/*
 * Holds the icon and label of one settings row. bind() works on a view that already exists: it
 * casts the view to LinearLayout and finds both children by id through Views.find, and the
 * constructor only stores them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;

/**
 * Views of item_list, one row of the settings panel.
 */
public final class ItemListBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView vIcon;
    @NonNull
    public final TextView ttLabel;

    public ItemListBinding(@NonNull LinearLayout root, @NonNull ImageView vIcon, @NonNull TextView ttLabel) {
        this.root = root;
        this.vIcon = vIcon;
        this.ttLabel = ttLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A missing vIcon or ttLabel throws NullPointerException from Views.find, and a root that is
     * not a LinearLayout throws ClassCastException.
     */
    @NonNull
    public static ItemListBinding bind(@NonNull View view) {
        return new ItemListBinding((LinearLayout) view, Views.find(view, R.id.vIcon), Views.find(view, R.id.ttLabel));
    }
}
