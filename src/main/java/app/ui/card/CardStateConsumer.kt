/*
 * Adapts a plain handler function into a LiveData Observer of the card payment state.
 */
package app.ui.card

import app.ui.card.CardPaymentState as CardViewState
import androidx.lifecycle.Observer

class CardStateConsumer(private val handler: (CardViewState) -> Unit) : Observer<CardViewState> {
    override fun onChanged(state: CardViewState) {
        handler(state)
    }
}
