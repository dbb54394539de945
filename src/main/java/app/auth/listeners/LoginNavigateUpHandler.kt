/*
 * On back press, navigates up from the login fragment through its navigation controller, ignoring
 * the callback it is given.
 */
package app.auth.listeners

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.LoginFragment

class LoginNavigateUpHandler(
    private val fragment: LoginFragment
): (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
