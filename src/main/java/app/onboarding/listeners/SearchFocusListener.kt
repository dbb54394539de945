/*
 * When the watched view gains focus, this switches the university screen into search mode. It
 * hides the back icon, empty text, list and clear icon, shows the search and close icons, and
 * opens the keyboard on the search field.
 */
package app.onboarding.listeners

import android.view.View
import app.ui.theme.showKeyboard
import com.elvevo.onboarding.ui.UniversityFragment

class SearchFocusListener(private val fragment: UniversityFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus changes nothing, so the views stay as they are.
        if (hasFocus) {
            // Without a binding, the focus change is ignored.
            with(fragment.binding ?: return) {
                backIcon.visibility = View.GONE
                emptyText.visibility = View.GONE
                list.visibility = View.GONE
                clearIcon.visibility = View.GONE

                searchIcon.visibility = View.VISIBLE
                closeIcon.visibility = View.VISIBLE

                // Focus is requested again so the keyboard opens on the search field, whichever
                // view got focus.
                searchField.requestFocus()
                searchField.showKeyboard()
            }
        }
    }
}
