/*
 * Lets the keyboard's Done action submit the create-account form through
 * CreateAccountFragment.submitForm.
 */
package app.auth.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.elvevo.auth.ui.CreateAccountFragment

class CreateAccountEditorActionListener(private val fragment: CreateAccountFragment): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks Done as consumed; any other action returns false so the view keeps
        // its default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            CreateAccountFragment.submitForm(fragment)
            true
        } else
            false
    }
}
