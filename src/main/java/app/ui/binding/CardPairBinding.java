/*
 * Keeps references to two card views and a title and subtitle text view; the constructor only
 * stores them.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardPairBinding {
    public final CardView card;
    public final CardView cardView;

    public final TextView subtitle;

    public final TextView title;

    /**
     * Argument order is card, title, subtitle, cardView, not the field declaration order.
     */
    public CardPairBinding(CardView card, TextView title, TextView subtitle, CardView cardView) {
        this.card = card;
        this.title = title;
        this.subtitle = subtitle;
        this.cardView = cardView;
    }
}
