/*
 * Holds final references to an action layout's views: a ConstraintLayout root, a logo, three
 * MaterialButtons, a circular progress indicator, a divider and an arrow image.
 */
package app.ui.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActionsBinding {
    public final ConstraintLayout root;
    public final ImageView logo;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final CircularProgressIndicator progressIndicator;
    public final View divider;
    public final ImageView arrow;

    /**
     * The three buttons share one type and are matched by position, so primary, secondary and
     * tertiary must be passed in that order, or the fields point at the wrong buttons. The NonNull
     * marks are lint hints and are not enforced here.
     */
    public ActionsBinding(@NonNull ConstraintLayout root,
                          @NonNull ImageView logo,
                          @NonNull MaterialButton primaryButton,
                          @NonNull MaterialButton secondaryButton,
                          @NonNull MaterialButton tertiaryButton,
                          @NonNull TextView orText,
                          @NonNull CircularProgressIndicator progressIndicator,
                          @NonNull View divider,
                          @NonNull ImageView arrow) {
        this.root = root;
        this.logo = logo;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.progressIndicator = progressIndicator;
        this.divider = divider;
        this.arrow = arrow;
    }
}
