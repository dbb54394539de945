/*
 * Signs in anonymously under a given name and reports through the view model's events: Loading
 * first, then Success once the name is set, or Error with the exception's message or a fixed
 * fallback text.
 */
package app.auth.viewmodel.jobs

import com.elvevo.auth.ui.auth.AuthViewModel
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

internal class LoginAnonymously (
    private val viewModel: AuthViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        // Unlike the two email jobs, this one posts Loading itself before awaiting.
        viewModel.events.value = SingleEvent(AuthViewModel.UiState.Loading)
        try {
            val result = viewModel.auth.signInAnonymously().await()
            // The name becomes the anonymous user's display name.
            viewModel.updateName(result.user, name)
            viewModel.events.value = SingleEvent(AuthViewModel.UiState.Success)
        } catch (e: Exception) {
            e.printStackTrace()
            val message = e.message ?: "Ocurrió un error, intentalo más tarde"
            viewModel.events.value = SingleEvent(AuthViewModel.UiState.Error(message))
        }
    }
}
