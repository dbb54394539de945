/*
 * Keeps no state, so one instance can serve any search field. The Search key hides the keyboard,
 * and only that action is reported as consumed.
 */
package app.onboarding.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.theme.hideKeyboard

object SearchEditorActionListener : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        val isActionSearch = action == EditorInfo.IME_ACTION_SEARCH
        if (isActionSearch) {
            view.hideKeyboard()
        }
        return isActionSearch
    }
}
