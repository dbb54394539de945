/*
 * Hands each SingleEvent of auth state to the event's runOnce with a fresh
 * CreateAccountAuthResultHandler, which then updates the create-account fragment.
 */
package app.auth.listeners

import com.elvevo.auth.ui.CreateAccountFragment
import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent

class CreateAccountAuthResultReference(private val fragment: CreateAccountFragment): (SingleEvent<AuthViewModel.UiState>) -> Unit {

    override fun invoke(event: SingleEvent<AuthViewModel.UiState>) {
        event.runOnce(CreateAccountAuthResultHandler(fragment))
    }

}
