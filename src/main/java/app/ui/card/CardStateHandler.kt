/*
 * Turns each card payment state into a UI effect on the CardFragment. Success navigates to
 * confirmation with the order id. Loading shows the loader and dims the button. Toast and Snackbar
 * hide the loader and then show the message.
 */
package app.ui.card

import app.ui.card.CardPaymentState as CardViewState
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.theme.snackbar
import app.ui.theme.toast
import com.elvevo.pay.ui.card.CardFragment

class CardStateHandler(private val fragment: CardFragment) : (CardViewState) -> Unit {
    override fun invoke(state: CardViewState) {
        when (state) {
            is CardViewState.Success -> {
                val result = state.orderId
                // The returned order id becomes the only argument of the confirmation screen.
                val navController = NavHostFragment.findNavController(fragment)
                val action = CardToConfirmationAction(result)
                navController.navigate(action)
            }
            is CardViewState.Loading -> {
                // Needs fragment.binding to be non-null; the double-bang fails otherwise.
                fragment.binding!!.vLoader.visibility = View.VISIBLE
                fragment.binding!!.vLoaderWindow.visibility = View.VISIBLE
                fragment.binding!!.bttProcessCard.alpha = 0.5f
            }
            is CardViewState.Toast -> {
                // The loader is hidden first, so a message state ends the busy look set by
                // Loading.
                fragment.hideLoader()
                fragment.toast(state.message)
            }
            is CardViewState.Snackbar -> {
                fragment.hideLoader()
                fragment.binding!!.root.snackbar(state.message)
            }
        }
    }
}
