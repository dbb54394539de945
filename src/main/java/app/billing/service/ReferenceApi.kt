/*
 * Contract for observing a Reference by id as a Flow that may emit null.
 */
package app.billing.service

import app.billing.model.Reference
import kotlinx.coroutines.flow.Flow

interface ReferenceApi {

    fun observeReference(id: String): Flow<Reference?>

}
