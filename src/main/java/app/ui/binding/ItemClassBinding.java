/*
 * Holds the views of one class in the home list after inflating its layout. inflate() casts the
 * inflated root to LinearLayout and finds eight children by id through Views.find. The constructor
 * stores them unchanged, so each row of the list keeps its own set of references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.common.util.Views;
import com.elvevo.R;

/**
 * Views of item_class, one class in the home list. inflate() throws NullPointerException naming the
 * first missing view.
 */
public final class ItemClassBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView ttDay;
    @NonNull
    public final TextView ttMonth;
    /**
     * vThumbnail and vColorIndicator are both ImageView, so only the argument order tells them
     * apart.
     */
    @NonNull
    public final ImageView vThumbnail;
    @NonNull
    public final TextView ttTitle;
    @NonNull
    public final ImageView vColorIndicator;
    @NonNull
    public final TextView ttSubjectName;
    @NonNull
    public final TextView ttHour;
    @NonNull
    public final TextView ttTimePeriod;

    /**
     * Six TextView parameters are spread among the two images. The order here must line up with
     * the lookups in inflate, because a swapped pair of the same type compiles and shows text in
     * the wrong place.
     */
    public ItemClassBinding(@NonNull LinearLayout root, @NonNull TextView ttDay, @NonNull TextView ttMonth, @NonNull ImageView vThumbnail, @NonNull TextView ttTitle, @NonNull ImageView vColorIndicator, @NonNull TextView ttSubjectName, @NonNull TextView ttHour, @NonNull TextView ttTimePeriod) {
        this.root = root;
        this.ttDay = ttDay;
        this.ttMonth = ttMonth;
        this.vThumbnail = vThumbnail;
        this.ttTitle = ttTitle;
        this.vColorIndicator = vColorIndicator;
        this.ttSubjectName = ttSubjectName;
        this.ttHour = ttHour;
        this.ttTimePeriod = ttTimePeriod;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_class, parent, attachToParent);
        // Arguments are evaluated left to right, ttDay first and ttTimePeriod last, and the first
        // missing id stops the remaining lookups.
        return new ItemClassBinding((LinearLayout) view, Views.find(view, R.id.ttDay), Views.find(view, R.id.ttMonth), Views.find(view, R.id.vThumbnail), Views.find(view, R.id.ttTitle), Views.find(view, R.id.vColorIndicator), Views.find(view, R.id.ttSubjectName), Views.find(view, R.id.ttHour), Views.find(view, R.id.ttTimePeriod));
    }
}
