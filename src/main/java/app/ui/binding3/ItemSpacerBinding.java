/*
 * Wraps an inflated spacer view so it has the same bind and getRoot shape as the other row
 * bindings; it has no child views.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.elvevo.R;

/**
 * The spacer row of the settings panel.
 */
public final class ItemSpacerBinding {

    @NonNull
    public final View root;

    public ItemSpacerBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSpacerBinding bind(@NonNull View view) {
        // The cast is to View itself, so any view is accepted and nothing is looked up.
        return new ItemSpacerBinding((View) view);
    }
}
