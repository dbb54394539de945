/*
 * Navigation directions from the card screen to confirmation, carrying the order id in a bundle
 * under the key orderId.
 */
package app.ui.card

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

class CardToConfirmationAction(private val orderId: String) :
    NavDirections {
    override fun getArguments(): Bundle {
            val result = Bundle()
                    result.putString("orderId", this.orderId)
                    return result
        }
    override fun getActionId(): Int = R.id.action_cardFragment_to_confirmationFragment

    /**
     * Two actions are equal when their order ids match, and hashCode uses that same id, so both
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardToConfirmationAction

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "ActionCardFragmentToConfirmationFragment(orderId=" + orderId + ")"
    }
}
