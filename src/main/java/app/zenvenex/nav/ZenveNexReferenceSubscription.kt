/*
 * Collects the reference flow for a product and maps each non-null reference to view data holding
 * its zenveNex number and price.
 */
package app.zenvenex.nav

import app.payment.oxxo.reference.GetReferenceFlowUseCase
import com.elvevo.pay.ui.zenveNex.ZenveNexViewModel
import kotlinx.coroutines.flow.collect

// Each received reference replaces the shown data only when view data is already present
suspend fun ZenveNexViewModel.subscribeToReference(productId: String) {
    return GetReferenceFlowUseCase(
            upstream = dependencies.referenceRepository.observeReference(productId),
            dependencies = dependencies,
            referenceId = productId
    ).collect { reference ->
        reference?.let {
            // The let skips null references; a reference that arrives while _viewData is null
            // reassigns null, so nothing is shown until view data exists.
            _viewData.value = if (_viewData.value != null) {
                ZenveNexViewModel.ViewData(
                        zenveNexReference = reference.zenveNexNumber,
                        price = reference.price
                )
            } else {
                null
            }
        }
    }
}
