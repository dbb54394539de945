/*
 * Passes each SingleEvent of auth state to its runOnce with a new LoginAuthResultHandler bound to
 * the login fragment.
 */
package app.auth.listeners

import com.elvevo.auth.ui.LoginFragment
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent

class LoginAuthResultReference(
    private val fragment: LoginFragment
): (SingleEvent<AuthViewModel.UiState>) -> Unit {

    override fun invoke(event: SingleEvent<AuthViewModel.UiState>) {
        event.runOnce(LoginAuthResultHandler(fragment))
    }

}
