package app.payment.purchase

import com.elvevo.pay.ui.paymentMethod.PaymentMethodViewModel

// Loads the product's SKU details and reports whether a Play Store purchase is possible
suspend fun PaymentMethodViewModel.preparePurchaseFlow(productId: String) {
    val product = loadProduct.productRepository.fetchProduct(productId)
    // Null SKU details leave skuDetails unchanged and set the loading state to false. This runs
    // on IO, hence postValue.
    loadSkuDetails(product.sku ?: "")?.let {
        skuDetails = it
        loadingState.postValue(true)
    } ?: run {
        loadingState.postValue(false)
    }
}
