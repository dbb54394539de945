/*
 * Handles each auth event by passing a new AuthStateLambda for the fragment to the event's
 * runOnce.
 */
package app.onboarding.listeners

import com.elvevo.auth.ui.auth.AuthViewModel.UiState
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.onboarding.ui.NameFragment

class SetAuthResultReference(private val fragment: NameFragment) : (SingleEvent<UiState>) -> Unit {

    override fun invoke(event: SingleEvent<UiState>) {
        event.runOnce(AuthStateLambda(fragment))
    }
}
