package app.domain.product

import app.billing.model.Product
import app.billing.service.ProductApi

/**
 * Exposes its ProductApi as productRepository; invoking it loads a product.
 */
class ProductUseCase (val productRepository: ProductApi) {

    /** The product with the given id, or null when it cannot be loaded. */
    suspend operator fun invoke(productId: String): Product? =
        runCatching { productRepository.fetchProduct(productId) }.getOrNull()
}
