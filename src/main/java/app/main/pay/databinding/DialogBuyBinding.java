/*
 * Holds the views of the buy dialog after inflating its layout. inflate() builds the view tree,
 * casts its root to LinearLayout and finds each child by id through Views.find. It passes all of
 * them to the constructor in one expression, and the one-argument overload inflates without a
 * parent.
 */
package app.main.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_buy, the sheet that invites to buy. inflate() throws NullPointerException naming
 * the first missing view.
 */
public final class DialogBuyBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView vImage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final MaterialButton bttBuy;

    public DialogBuyBinding(@NonNull LinearLayout root, @NonNull ImageView vImage, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull MaterialButton bttBuy) {
        this.root = root;
        this.vImage = vImage;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.bttBuy = bttBuy;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent false, inflate returns the layout's own root, and a given parent only
     * supplies its layout params.
     */
    @NonNull
    public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_buy, parent, attachToParent);
        // Java evaluates the arguments left to right, so the lookups run in this order and the
        // first one that throws stops the rest.
        return new DialogBuyBinding((LinearLayout) view, Views.find(view, R.id.vImage), Views.find(view, R.id.tvTitle), Views.find(view, R.id.tvDescription), Views.find(view, R.id.bttBuy));
    }

    @NonNull
    public static DialogBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
