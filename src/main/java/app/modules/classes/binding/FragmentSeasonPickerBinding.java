/*
 * Holds the season picker's root and its list after inflating the layout. inflate() casts the
 * inflated root to LinearLayout and finds the RecyclerView by id, and the constructor just stores
 * the two.
 */
package app.modules.classes.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;

import app.common.util.Views;
import androidx.recyclerview.widget.RecyclerView;
import com.elvevo.R;

/**
 * Views of fragment_season_picker, the season picker sheet.
 */
public final class FragmentSeasonPickerBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView secondaryList;

    public FragmentSeasonPickerBinding(@NonNull LinearLayout root, @NonNull RecyclerView secondaryList) {
        this.root = root;
        this.secondaryList = secondaryList;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSeasonPickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the layout's own root comes back, and a given parent only
        // supplies its layout params.
        View view = inflater.inflate(R.layout.fragment_season_picker, parent, attachToParent);
        // secondaryList is the only child looked up. A layout without that id throws
        // NullPointerException from Views.find.
        return new FragmentSeasonPickerBinding((LinearLayout) view, Views.find(view, R.id.secondaryList));
    }
}
