/*
 * Creates an email-and-password account, sets its display name through the view model, then
 * publishes a single Success event, or Error carrying the exception's message or a fixed fallback
 * text.
 */
package app.auth.viewmodel.jobs

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal class CreateAccountWithEmail (
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    private val displayName: String
) {
    suspend operator fun invoke() {
        try {
            val result = viewModel.auth.createUserWithEmailAndPassword(email, password).await()
            viewModel.updateName(result.user, displayName)
            // Posted only after the rename returns, so a failed rename reports Error even though
            // the account now exists.
            viewModel.events.value = SingleEvent(AuthViewModel.UiState.Success)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message ?: "Ocurrió un error, intentalo más tarde"
            viewModel.events.value = SingleEvent(AuthViewModel.UiState.Error(message))
        }
    }
}
