package app.payment.card.process

import app.prefs.SessionPrefs
import app.modules.common.result.PaymentResult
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
    /**
     * Builds a card order from the product's current data and the signed-in session, then returns
     * the service's result unchanged.
     */
    suspend operator fun invoke(productId: String, tokenId: String): PaymentResult<String> {
        val product = productRepository.fetchProduct(productId)
        val user = preferencesRepository.getUserType() == "FREE"
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        // A missing name or email falls back to placeholder text, but uid stays null when no user
        // is signed in.
        val userName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Nombre Apellido"
        val userEmail = FirebaseAuth.getInstance().currentUser?.email ?: "correo@ejemplo.com"
        val order = Order(paymentMethod = "card", discountApplied = product.hasDiscount, isWeeklyPayment = false, tokenId = tokenId, isFreeUser = user, userId = userId, customerName = userName, customerEmail = userEmail, productId = product.sku, productTitle = product.name, accessMonths = product.accessMonths, price = product.cheapestPrice, upgradeTo = product.upgradeTo, userType = preferencesRepository.getUserType(), firstOpenCampaing = "organic_download", course_id = preferencesRepository.getCourseId(), platform = appConfig.getSchool())
        return processCardService.processCardPayment(order)
    }
}
