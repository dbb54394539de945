/*
 * Applies each AuthViewModel state to the login screen. Loading shows the progress view. An error
 * hides it and shows the message in a snackbar on the root view. Success hides it and opens the
 * configured intent, or else navigates to the configured URI. View updates go through the nullable
 * binding and are skipped when it is null.
 */
package app.auth.listeners

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.theme.snackbar
import com.elvevo.auth.ui.LoginFragment
import com.elvevo.auth.ui.auth.AuthViewModel

class LoginAuthResultHandler(
    private val fragment: LoginFragment
): (AuthViewModel.UiState) -> Unit {

    override fun invoke(result: AuthViewModel.UiState) {
        when (result) {
            is AuthViewModel.UiState.Success -> {
                fragment.binding?.vLoading?.isVisible = false
                when {
                    fragment.authConfig.onSuccessIntent != null -> {
                        fragment.openSuccessIntent(fragment.authConfig.onSuccessIntent)
                    }
                    fragment.authConfig.onSuccessUri != null -> {
                        // Unlike the create-account handler, this navigates without extra nav
                        // options.
                        fragment.findNavController().navigate(fragment.authConfig.onSuccessUri!!)
                    }
                }
            }
            is AuthViewModel.UiState.Loading -> {
                fragment.binding?.vLoading?.isVisible = true
            }
            is AuthViewModel.UiState.Error -> {
                fragment.binding?.vLoading?.isVisible = false
                fragment.binding?.root?.let { errorView ->
                    errorView.snackbar(result.message)
                }
            }
        }
    }
}
