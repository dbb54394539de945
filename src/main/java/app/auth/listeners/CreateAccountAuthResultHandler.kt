package app.auth.listeners

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.CreateAccountFragment
import com.elvevo.auth.ui.auth.AuthViewModel
import app.util.SeasonEvents

class CreateAccountAuthResultHandler(
    private val fragment: CreateAccountFragment
): (AuthViewModel.UiState) -> Unit {

    override fun invoke(result: AuthViewModel.UiState) {
        when (result) {
            is AuthViewModel.UiState.Success -> {
                // binding may be null when the view is gone, so view updates are then skipped.
                fragment.binding?.loadingView?.isVisible = false
                // onSuccessIntent wins over onSuccessUri; with neither set, success only hides the
                // loader.
                when {
                    fragment.authConfig.onSuccessIntent != null -> {
                        fragment.openSuccessIntent(fragment.authConfig.onSuccessIntent)
                    }
                    fragment.authConfig.onSuccessUri != null -> {
                        // Unlike the login flow, this navigation passes the fragment's navOptions.
                        fragment.findNavController().navigate(fragment.authConfig.onSuccessUri!!, fragment.navOptions)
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
