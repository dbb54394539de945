/*
 * Holds references to an item row's views: a container, a title, a shapeable avatar, an icon, a
 * badge and a footer, assigned once in the constructor.
 */
package app.ui.pill;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemBinding {

    public final RelativeLayout container;
    public final TextView title;
    public final ShapeableImageView avatar;
    public final ImageView icon;
    public final ImageView badge;
    public final LinearLayout footer;

    /**
     * The fields carry no NonNull marks, while most parameters do. Nothing is checked at runtime,
     * and icon and badge are both ImageViews, so their argument order matters.
     */
    public ItemBinding(
            LinearLayout root,
            @NonNull RelativeLayout container,
            @NonNull TextView title,
            @NonNull ShapeableImageView avatar,
            @NonNull ImageView icon,
            @NonNull ImageView badge,
            @NonNull LinearLayout footer,
            @NonNull LinearLayout summaryNotification) {
        this.container = container;
        this.title = title;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.footer = footer;
    }
}
