/*
 * Gathers the views of a searchable list layout into final fields: a NestedScrollView root, back,
 * close, search and clear icons, a search field, an empty-state text, a circular loader and two
 * RecyclerViews. The constructor only assigns them, so the binding adds no behavior of its own,
 * and each view keeps whatever state the caller gives it.
 */
package app.ui.binding2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class SearchListBinding {

    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final CircularProgressIndicator loader;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final ImageView clearIcon;

    /**
     * Four ImageViews and two RecyclerViews arrive by position. Arguments in the wrong order still
     * compile but put, say, the clear icon into closeIcon or the main list into secondaryList. The
     * NonNull marks are lint hints, not runtime checks.
     */
    public SearchListBinding(@NonNull NestedScrollView scrollView,
                             @NonNull ImageView backIcon,
                             @NonNull ImageView closeIcon,
                             @NonNull LinearLayout content,
                             @NonNull ImageView searchIcon,
                             @NonNull EditText searchField,
                             @NonNull TextView emptyText,
                             @NonNull CircularProgressIndicator loader,
                             @NonNull RecyclerView list,
                             @NonNull RecyclerView secondaryList,
                             @NonNull ImageView clearIcon) {
        this.scrollView = scrollView;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.content = content;
        this.searchIcon = searchIcon;
        this.searchField = searchField;
        this.emptyText = emptyText;
        this.loader = loader;
        this.list = list;
        this.secondaryList = secondaryList;
        this.clearIcon = clearIcon;
    }
}
