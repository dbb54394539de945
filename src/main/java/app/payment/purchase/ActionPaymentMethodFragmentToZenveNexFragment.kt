package app.payment.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

data class ActionPaymentMethodFragmentToZenveNexFragment(
        val productId: String
) : NavDirections {
    override fun getActionId() = R.id.action_paymentMethodFragment_to_ZenveNexFragment

    override fun getArguments() = Bundle().apply {
        // It is stored as "productId", the key ZenveNexFragmentArgs.fromBundle requires; without
        // it, that call throws.
        putString("productId", productId)
    }
}
