/*
 * Wraps an upstream flow of stored OXXO references and checks each emitted value against the
 * product identified by referenceId. A reference that is unexpired and whose price matches the
 * product's current cheapestPrice is passed on with its number grouped for display. Otherwise a
 * new reference is requested from the service through the shared OxxoUseCaseDependencies, and null
 * is emitted in its place.
 */
package app.payment.oxxo.reference

import app.billing.model.Order
import app.billing.model.Reference
import com.google.firebase.auth.FirebaseAuth
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetReferenceFlowUseCase(
    private val upstream: Flow<Reference?>,
    private val dependencies: OxxoUseCaseDependencies,
    private val referenceId: String
) : Flow<Reference?> {
    override suspend fun collect(collector: FlowCollector<Reference?>) {
        upstream.collect(ReferenceFlowCollector(collector))
    }

    private inner class ReferenceFlowCollector(
        private val collector: FlowCollector<Reference?>
    ) : FlowCollector<Reference?> {
        override suspend fun emit(value: Reference?) {
            val today = Date()
            val currentPrice = value?.price
            val expiration = value?.expiration

            // The product is fetched again for every upstream emission.
            val product = dependencies.productRepository.fetchProduct(referenceId)
            // A null value has a null expiration and so always counts as expired, sending it to
            // the renewal branch.
            val isExpired = expiration == null || expiration.before(today)
            // A stored null price differs from any non-null cheapestPrice, which also forces
            // renewal.
            val priceChanged = currentPrice != product.cheapestPrice

            if (!isExpired && !priceChanged) {
                if (value != null) {
                    // Mutates the emitted object in place, for example "123456789012" becomes
                    // "1234 - 5678 - 9012".
                    value.zenveNexNumber = value.zenveNexNumber.chunked(4).joinToString(" - ")
                }
                collector.emit(value)
            } else {
                // The stored reference is no longer valid: request a new one and emit null
                val user = dependencies.preferencesRepository.userType == "FREE"
                val userId = FirebaseAuth.getInstance().currentUser?.uid
                val userName = FirebaseAuth.getInstance().currentUser?.displayName ?: "Nombre Apellido"
                val userEmail = FirebaseAuth.getInstance().currentUser?.email ?: "correo@ejemplo.com"
                val order = Order(paymentMethod = "oxxo", hasDiscount = product.hasDiscount, isUpgrade = user, uid = userId, costumerName = userName, costumerEmail = userEmail, sku = product.sku, productName = product.name, months = product.accessMonths, productPrice = product.cheapestPrice, upgradeTo = product.upgradeTo, upgradesFrom = dependencies.preferencesRepository.userType, purchaseSource = "organic_download", courseId = dependencies.preferencesRepository.courseId, school = dependencies.appConfig.school)
                // The new reference is not emitted here; downstream receives null once the
                // creation call returns.
                dependencies.zenveNexService.createNewOxxoReference(order)
                collector.emit(null)
            }
        }
    }
}
