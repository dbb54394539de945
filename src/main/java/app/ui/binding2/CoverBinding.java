/*
 * Keeps final references to a cover layout's views: a LinearLayout root, two action buttons, title
 * and subtitle text and an image, each set once at construction.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class CoverBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final AppCompatImageView image;

    /**
     * Both buttons share a type, and so do both text views. Swapped arguments still compile but
     * bind each field to the other view, so pass them in the declared order. NonNull is not
     * checked at runtime.
     */
    public CoverBinding(@NonNull LinearLayout root,
                        @NonNull MaterialButton primaryButton,
                        @NonNull MaterialButton secondaryButton,
                        @NonNull MaterialTextView titleText,
                        @NonNull MaterialTextView subtitleText,
                        @NonNull AppCompatImageView image) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
    }
}
