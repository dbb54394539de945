package app.domain.product

import app.billing.service.ProductApi

/**
 * Exposes its ProductApi as productRepository and defines no methods of its own.
 */
class ProductUseCase (val productRepository: ProductApi) {
}
