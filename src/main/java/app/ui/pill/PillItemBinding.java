/*
 * Inflates the pill item layout and wraps its LinearLayout root.
 */
package app.ui.pill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvevo.R;

import java.util.Objects;

public final class PillItemBinding {
    public final LinearLayout root;

    public PillItemBinding(final LinearLayout root) {
        this.root = root;
    }

    public static PillItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach set to false returns the new root rather than the parent, which
        // the LinearLayout cast needs. The root is then added by hand, so parent must be non-null
        // whenever attachToParent is true.
        final View rootView = inflater.inflate(R.layout.item_pill, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return new PillItemBinding(
                (LinearLayout) Objects.requireNonNull(rootView, "rootView"));
    }
}
