/*
 * Bundles the repositories, session preferences, reference service and app config that the OXXO
 * reference flow reads through one constructor argument.
 */
package app.payment.oxxo.reference

import app.prefs.SessionPrefs
import pay.service.ZenveNexService
import app.billing.service.ProductApi
import app.billing.service.ReferenceApi
import com.elvevo.core.data.model.AppConfig

class OxxoUseCaseDependencies(
    val referenceRepository: ReferenceApi,
    val productRepository: ProductApi,
    val preferencesRepository: SessionPrefs,
    val zenveNexService: ZenveNexService,
    val appConfig: AppConfig
) {
}
