/*
 * Holds the views of a card item, a LinearLayout root with a title TextView, an ImageView icon and
 * a MaterialCardView, as final references set once.
 */
package app.ui.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

public final class CardItemBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialCardView card;

    /**
     * The NonNull marks are lint hints only. The constructor does no checks, so a null argument is
     * stored as given.
     */
    public CardItemBinding(@NonNull LinearLayout root,
                           @NonNull TextView title,
                           @NonNull ImageView icon,
                           @NonNull MaterialCardView card) {
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.card = card;
    }
}
