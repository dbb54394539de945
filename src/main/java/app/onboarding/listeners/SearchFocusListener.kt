package app.onboarding.listeners

import android.view.View
import app.util.showKeyboard
import com.elvevo.onboarding.ui.UniversityFragment

class SearchFocusListener(private val fragment: UniversityFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus changes nothing here. Only gaining focus switches to the search layout.
        if (hasFocus) {
            with(fragment.binding ?: return) {
                bttBack.visibility = View.GONE
                ttPopular.visibility = View.GONE
                vRecyclerPopular.visibility = View.GONE
                vSearchIcon.visibility = View.GONE

                bttSearchBack.visibility = View.VISIBLE
                bttClearSearch.visibility = View.VISIBLE

                // Focus is requested again so the keyboard opens on etSearch, whichever view got
                // focus.
                etSearch.requestFocus()
                etSearch.showKeyboard()
            }
        }
    }
}
