package app.pay.firebase

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.pay.data.model.FirebaseProduct
import app.billing.model.Product
import app.billing.service.ProductApi
import kotlinx.coroutines.tasks.await

/** Product model expected in Firestore -> FirebaseProduct class */
class FirebaseProductRepository(
    private val firestore: FirebaseFirestore
) : ProductApi {

    override suspend fun fetchProduct(id: String): Product {
        val document: DocumentSnapshot = firestore
            .collection("products")
            .document(id)
            .get()
            .await()
        // A missing document makes toObject return null, and the !! then throws.
        return document.toObject(FirebaseProduct::class.java)!!.toDomainModel()
    }
}
