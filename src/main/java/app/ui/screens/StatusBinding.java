/*
 * Holds a status layout's views as final fields: a LinearLayout root, one action button, title and
 * subtitle text, and an icon.
 */
package app.ui.screens;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class StatusBinding {
    public final LinearLayout root;
    public final MaterialButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;

    /**
     * titleText and subtitleText are both TextViews, so only argument order tells them apart.
     */
    public StatusBinding(@NonNull LinearLayout root,
                         @NonNull MaterialButton actionButton,
                         @NonNull TextView titleText,
                         @NonNull TextView subtitleText,
                         @NonNull ImageView icon) {
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }
}
