/*
 * Pairs two RecyclerView references, kept in the order passed.
 */
package app.ui.binding;

import androidx.recyclerview.widget.RecyclerView;

public final class TwoListBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public TwoListBinding(RecyclerView firstList, RecyclerView secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
