package app.payment.purchase

import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel

// Loads the product's SKU details and reports whether a Play Store purchase is possible
suspend fun PaymentMethodViewModel.preparePurchaseFlow(productId: String) {
    val product = loadProduct.productRepository.getProduct(productId)
    // Null SKU details leave skuDetails unchanged and set the loading state to false.
    loadSkuDetails(product.sku ?: "")?.let {
        skuDetails = it
        _loadingState.value = true
    } ?: run {
        _loadingState.value = false
    }
}
