/*
 * Signs in with email and password and publishes Success, or Error with the exception's message or
 * a fixed fallback text when the sign-in throws.
 */
package app.auth.viewmodel.jobs

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal class LoginWithEmail (
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() {
        try {
            // Whether this await throws is all that picks the outcome; no display name is touched
            // here.
            viewModel.auth.signInWithEmailAndPassword(email, password).await()
            viewModel.events.value = SingleEvent(AuthViewModel.UiState.Success)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message ?: "Ocurrió un error, intentalo más tarde"
            viewModel.events.value = SingleEvent(AuthViewModel.UiState.Error(message))
        }
    }
}
