/*
 * Back-press handler that moves the ZenveNex screen up one step in its navigation graph with
 * navigateUp.
 */
package app.zenvenex.nav

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.pay.ui.zenveNex.ZenveNexFragment

class ZenveNexNavigateBack(private val fragment: ZenveNexFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(backPressedCallback: OnBackPressedCallback) {
        fragment.findNavController().navigateUp()
    }
}
