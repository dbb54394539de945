/*
 * Builds a card-payment order from the fetched product, the session preferences, the signed-in
 * FirebaseAuth user and the app config, then hands it to the card service and returns that
 * service's result unchanged.
 */
package app.payment.card.process

import app.prefs.SessionPrefs
import app.util.result.PaymentResult
import pay.service.ProcessCardService
import app.billing.model.Order
import app.billing.service.ProductApi
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.core.data.model.AppConfig

class ProcessCardPaymentUseCase(
    private val productRepository: ProductApi,
    private val processCardService: ProcessCardService,
    private val preferencesRepository: SessionPrefs,
    private val appConfig: AppConfig,
) {
    suspend operator fun invoke(productId: String, tokenId: String): PaymentResult<String> {
        val product = productRepository.fetchProduct(productId)
        // True only when the stored user type is exactly "FREE"; this flag is sent as isUpgrade,
        // while the raw type string goes in upgradesFrom.
        val user = preferencesRepository.userType == "FREE"
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        // Missing name or email falls back to fixed text, so the order always carries both fields,
        // but uid may stay null.
        val userName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Nombre Apellido"
        val userEmail = FirebaseAuth.getInstance().currentUser?.email ?: "correo@ejemplo.com"
        // Installments are fixed to false and the charged price is the product's cheapestPrice.
        val order = Order(paymentMethod = "card", hasDiscount = product.hasDiscount, installments = false, tokenId = tokenId, isUpgrade = user, uid = userId, costumerName = userName, costumerEmail = userEmail, sku = product.sku, productName = product.name, months = product.accessMonths, productPrice = product.cheapestPrice, upgradeTo = product.upgradeTo, upgradesFrom = preferencesRepository.userType, purchaseSource = "organic_download", courseId = preferencesRepository.courseId, school = appConfig.school)
        return processCardService.processCardPayment(order)
    }
}
