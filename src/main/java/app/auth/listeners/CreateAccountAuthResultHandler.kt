/*
 * Reacts to each AuthViewModel state on the create-account screen by toggling the fragment's
 * loading view, then either leaving the screen on success or showing the error message. Every view
 * access goes through the nullable binding, so without a binding the view updates and snackbar are
 * skipped while navigation still runs.
 */
package app.auth.listeners

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.CreateAccountFragment
import com.elvevo.auth.ui.auth.AuthViewModel
import app.ui.theme.snackbar

class CreateAccountAuthResultHandler(
    private val fragment: CreateAccountFragment
): (AuthViewModel.UiState) -> Unit {

    override fun invoke(result: AuthViewModel.UiState) {
        when (result) {
            is AuthViewModel.UiState.Success -> {
                fragment.binding?.vLoading?.isVisible = false
                when {
                    // An intent takes precedence over a URI; with neither set, success only hides
                    // the loading view.
                    fragment.authConfig.onSuccessIntent != null -> {
                        fragment.openSuccessIntent(fragment.authConfig.onSuccessIntent)
                    }
                    fragment.authConfig.onSuccessUri != null -> {
                        fragment.findNavController().navigate(fragment.authConfig.onSuccessUri!!, fragment.navOptions)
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
