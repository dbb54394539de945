/*
 * Holds the views of one season row. inflate() builds the row, casts its root to LinearLayout and
 * finds the card and the two text views by id through Views.find. The constructor only stores
 * them, so each row a list creates gets its own instance.
 */
package app.modules.classes.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_season, one season in the season picker. inflate() throws NullPointerException
 * naming the first missing view.
 */
public final class ItemSeasonBinding {

    /**
     * The row's outer view; getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialCardView thumbnailCard;
    @NonNull
    public final TextView ttTitle;
    @NonNull
    public final TextView ttDates;

    public ItemSeasonBinding(@NonNull LinearLayout root, @NonNull MaterialCardView thumbnailCard, @NonNull TextView ttTitle, @NonNull TextView ttDates) {
        this.root = root;
        this.thumbnailCard = thumbnailCard;
        this.ttTitle = ttTitle;
        this.ttDates = ttDates;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_season, parent, attachToParent);
        // The lookups run left to right, thumbnailCard first, and ttTitle and ttDates are both
        // TextView, so their order must match the constructor's.
        return new ItemSeasonBinding((LinearLayout) view, Views.find(view, R.id.thumbnailCard), Views.find(view, R.id.ttTitle), Views.find(view, R.id.ttDates));
    }
}
