/*
 * Routes UniversityFragment's clicks by mode to its handleBack, its search field's focus or
 * resetSearch, casting the target on each click.
 */
package unnamed;

import android.view.View;

import com.elvevo.onboarding.ui.UniversityFragment;

/**
 * Click handler for UniversityFragment. Mode 0 is the back icon, 1 the search bar, 2 the search
 * icon and 3 the close icon; any other mode throws NullPointerException.
 */
public final class ListClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ListClickListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The cast runs before the mode check, so every mode needs a UniversityFragment target, or
        // ClassCastException is thrown.
        UniversityFragment fragment = (UniversityFragment) this.target;
        if (mode == 0) {
            // Back goes through the fragment's own handler rather than straight to the
            // NavController.
            fragment.handleBack();
        } else if (mode == 1) {
            // Focusing the field opens the search layout (SearchFocusListener).
            fragment.getBinding().searchField.requestFocus();
        } else if (mode == 2 || mode == 3) {
            // The search icon (back arrow of the search layout) and the close icon leave the
            // search.
            fragment.resetSearch();
        } else {
            throw null;
        }
    }
}
