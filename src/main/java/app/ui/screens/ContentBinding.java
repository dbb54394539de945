/*
 * Keeps final references to a scrolling content layout's views: a ScrollView root, a logo,
 * heading, body and footer text, and an image.
 */
package app.ui.screens;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ContentBinding {
    public final ScrollView root;
    public final ImageView logo;
    public final TextView heading;
    public final TextView body;
    public final TextView footer;
    public final ImageView image;

    /**
     * heading, body and footer are all TextViews filled by position, so an argument out of order
     * still compiles and shows up only as the wrong view being updated. Nothing here checks for
     * null.
     */
    public ContentBinding(@NonNull ScrollView root,
                          @NonNull ImageView logo,
                          @NonNull TextView heading,
                          @NonNull TextView body,
                          @NonNull TextView welcomeNote,
                          @NonNull TextView benefitsTitle,
                          @NonNull TextView footer,
                          @NonNull TextView loginToast,
                          @NonNull ImageView image,
                          @NonNull ImageView heartIcon,
                          @NonNull ImageView bagIcon,
                          @NonNull ImageView settingsIcon) {
        this.root = root;
        this.logo = logo;
        this.heading = heading;
        this.body = body;
        this.footer = footer;
        this.image = image;
    }
}
