/*
 * Refreshes the product screen. It posts Loading, fetches the product by productId and, only when
 * one is returned, updates the UI from it.
 */
package app.payment.product

import com.elvevo.pay.ui.product.ProductViewModel

suspend fun ProductViewModel.loadProductData() {
        // Loading is published first, so the loader shows while the product is fetched.
        mutableState.postValue(ProductViewModel.ViewState.Loading)

        val product = loadProduct.invoke(productId)
        product?.updateProductUI()
    }
