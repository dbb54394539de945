/*
 * Handles the keyboard action on the name field. On Done, it logs in anonymously with the typed
 * text through the fragment's AuthViewModel, then hides the keyboard.
 */
package app.onboarding.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.theme.hideKeyboard
import com.elvevo.onboarding.ui.NameFragment

class NameEditorActionListener(private val fragment: NameFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        val isActionDone = action == EditorInfo.IME_ACTION_DONE
        if (isActionDone) {
            val text = view.text.toString()

            val authViewModel = fragment.authViewModel
            authViewModel.loginAnonymously(text)

            view.hideKeyboard()
        }
        // Returning true only for Done marks that action as consumed. Other actions keep their
        // default handling.
        return isActionDone
    }
}
