/*
 * Stores its three views in final fields, so a binding always refers to the same views it was
 * built with.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Lightweight binding for layouts containing a text label and accompanying icon.
 */
public final class LabelBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView icon;

    /**
     * The NonNull marks are not enforced at runtime. Each argument is stored exactly as passed.
     */
    public LabelBinding(@NonNull LinearLayout root,
                        @NonNull TextView label,
                        @NonNull ImageView icon) {
        this.root = root;
        this.label = label;
        this.icon = icon;
    }
}
