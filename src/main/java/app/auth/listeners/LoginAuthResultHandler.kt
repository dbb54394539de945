package app.auth.listeners

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.util.SeasonEvents
import com.elvevo.auth.ui.LoginFragment
import com.elvevo.auth.ui.auth.AuthViewModel

class LoginAuthResultHandler(
    private val fragment: LoginFragment
): (AuthViewModel.UiState) -> Unit {

    override fun invoke(result: AuthViewModel.UiState) {
        when (result) {
            is AuthViewModel.UiState.Success -> {
                // View updates are skipped whenever binding is null.
                fragment.binding?.loadingView?.isVisible = false
                // An intent takes priority over a URI; if both are null, nothing is opened.
                when {
                    fragment.authConfig.onSuccessIntent != null -> {
                        fragment.openSuccessIntent(fragment.authConfig.onSuccessIntent)
                    }
                    fragment.authConfig.onSuccessUri != null -> {
                        // Navigates without navOptions, unlike the create-account flow.
                        fragment.findNavController().navigate(fragment.authConfig.onSuccessUri!!)
                    }
                }
            }
            is AuthViewModel.UiState.Loading -> {
                fragment.binding?.loadingView?.isVisible = true
            }
            is AuthViewModel.UiState.Error -> {
                fragment.binding?.loadingView?.isVisible = false
                fragment.binding?.errorView?.let { errorView ->
                    SeasonEvents.showMessage(errorView, result.message)
                }
            }
        }
    }
}
