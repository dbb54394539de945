/*
 * Sets the confirmation view state to Loading, then collects the confirmation flow for orderId and
 * maps each emission to a view state. It suspends until that flow completes.
 */
package app.ui.confirmation.hilt

import com.elvevo.pay.ui.confirmation.ConfirmationViewModel
import kotlinx.coroutines.flow.collect

suspend fun loadOrderDetails(
    viewModel: ConfirmationViewModel,
    orderId: String
) {
    viewModel.mutableViewState.value = ConfirmationViewState.Loading
    
    viewModel.getOrderConfirmationUseCase.getOrderConfirmation(orderId).collect { confirmation ->
        if (confirmation == null) {
            viewModel.mutableViewState.value = ConfirmationViewState.Loading
        } else {
            // The domain field price is renamed total here.
            viewModel.mutableViewState.value = ConfirmationViewState.Success(
                data = ConfirmationViewData(
                    orderId = confirmation.orderId,
                    paymentMethod = confirmation.paymentMethod,
                    total = confirmation.price,
                    date = confirmation.date
                )
            )
        }
    }
}
