/*
 * Maps each auth UiState onto the name screen. Loading shows the input container, and Success
 * navigates to the fragment's success intent.
 */
package app.onboarding.listeners

import androidx.core.view.isVisible
import app.ui.theme.snackbar
import com.elvevo.auth.ui.auth.AuthViewModel.UiState
import com.elvevo.onboarding.ui.NameFragment

class AuthStateLambda(
    private val fragment: NameFragment
) : (UiState) -> Unit {

    override fun invoke(state: UiState) {
        when (state) {
            is UiState.Loading -> fragment.binding?.inputContainer?.let { it.isVisible = true }
            is UiState.Success -> fragment.navigate(fragment.viewData.onSuccessIntent)
            is UiState.Error -> {
                fragment.binding?.root?.snackbar(state.message)
                fragment.binding?.inputContainer?.let { it.isVisible = false }
            }
        }
    }
}
