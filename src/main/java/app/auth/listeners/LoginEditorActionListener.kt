/*
 * Submits the login through LoginFragment.submitLogin when the keyboard's Done action fires.
 */
package app.auth.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.elvevo.auth.ui.LoginFragment

class LoginEditorActionListener(
    private val fragment: LoginFragment
): TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // True consumes Done; other actions return false and fall through to default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            LoginFragment.submitLogin(fragment)
            true
        } else
            false
    }
}
