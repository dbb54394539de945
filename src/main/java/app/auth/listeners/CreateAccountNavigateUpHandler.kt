/*
 * Navigates up in the fragment's navigation controller when invoked with a back-press callback;
 * the callback argument itself is not used.
 */
package app.auth.listeners

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.CreateAccountFragment

class CreateAccountNavigateUpHandler(private val fragment: CreateAccountFragment): (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
