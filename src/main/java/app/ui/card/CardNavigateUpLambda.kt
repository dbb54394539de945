/*
 * When called with the back-press callback, navigates up from the given CardFragment; the callback
 * itself is not used.
 */
package app.ui.card

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.pay.ui.card.CardFragment

class CardNavigateUpLambda(private val fragment: CardFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val navController = NavHostFragment.findNavController(fragment)
        navController.navigateUp()
    }
}
