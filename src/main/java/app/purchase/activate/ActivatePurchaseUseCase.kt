/*
 * Turns a completed in-app purchase into an Order and sends it to the activation service. activate
 * suspends on the product lookup by sku, then reads the stored user type and course, the signed-in
 * Firebase user and the app config to fill the order. A failed lookup stops it before anything is
 * sent.
 */
package app.purchase.activate

import app.billing.model.Order
import app.billing.service.ProductApi
import app.prefs.SessionPrefs
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.core.data.model.AppConfig
import pay.service.ActivationService

/**
 * Activate the purchase: builds an in-app order for the purchased product
 * and sends it to the activation service.
 */
class ActivatePurchaseUseCase(
    private val productRepository: ProductApi,
    private val preferencesRepository: SessionPrefs,
    private val activationService: ActivationService,
    private val appConfig: AppConfig,
) {
    suspend fun activate(sku: String, order: String, purchaseToken: String) {
        val product = productRepository.fetchProduct(sku)
        val hasDiscount = product.hasDiscount
        // Only the exact stored type FREE marks the order as an upgrade; upgradesFrom keeps the
        // raw type either way.
        val freeUser = preferencesRepository.userType == "FREE"
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        val userName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Nombre Apellido"
        val userEmail = FirebaseAuth.getInstance().currentUser?.email ?: "correo@ejemplo.com"

        // Inside this constructor, order still means the parameter, so orderId gets the order
        // string; the new val shadows it only afterwards.
        val order = Order(
            costumerName = userName,
            costumerEmail = userEmail,
            date = null,
            paymentMethod = "in_app",
            orderId = order,
            productName = product.name,
            sku = product.sku,
            productPrice = product.cheapestPrice,
            months = product.accessMonths,
            hasDiscount = hasDiscount,
            purchaseToken = purchaseToken,
            isUpgrade = freeUser,
            upgradeTo = product.upgradeTo,
            uid = userId,
            upgradesFrom = preferencesRepository.userType,
            school = appConfig.school,
            purchaseSource = "organic_download",
            courseId = preferencesRepository.courseId
        )
        activationService.activatePurchase(order)
    }
}
