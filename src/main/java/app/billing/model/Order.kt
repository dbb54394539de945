/*
 * Describes an order record and converts it into a string-keyed map. Every property is nullable
 * and has a default, so an Order can be built from any subset of fields. The date uses the
 * Firebase Timestamp type. toMap is the way to get the order's values keyed by name.
 */
package app.billing.model

import com.google.firebase.Timestamp

/**
 * billingVersion defaults to "2" and platform to "android". Every other property defaults to null,
 * so a no-argument Order() is valid and carries only those two values.
 */
data class Order(
    val billingVersion: String? = "2",
    val platform: String? = "android",
    val paymentMethod: String? = null,
    val hasDiscount: Boolean? = null,
    val installments: Boolean? = null,
    val orderId: String? = null,
    val tokenId: String? = null,
    val purchaseToken: String? = null,
    val isUpgrade: Boolean? = null,
    val uid: String? = null,
    val costumerName: String? = null,
    val date: Timestamp? = null,
    val costumerEmail: String? = null,
    val sku: String? = null,
    val productName: String? = null,
    val months: Int? = null,
    val productPrice: Int? = null,
    val upgradeTo: String? = null,
    val upgradesFrom: String? = null,
    val purchaseSource: String? = null,
    val courseId: String? = null,
    val school: String? = null
) {

    /**
     * Builds a new read-only map on each call, with each key spelled exactly like its property.
     * Null values stay in the map as entries instead of being dropped, so a consumer sees the key
     * paired with null.
     */
    fun toMap(): Map<String, Any?> =
        mapOf(
            "billingVersion" to billingVersion,
            "platform" to platform,
            "paymentMethod" to paymentMethod,
            "tokenId" to tokenId,
            "purchaseToken" to purchaseToken,
            "installments" to installments,
            "orderId" to orderId,
            "hasDiscount" to hasDiscount,
            "isUpgrade" to isUpgrade,
            "uid" to uid,
            "costumerName" to costumerName,
            "costumerEmail" to costumerEmail,
            "sku" to sku,
            "productName" to productName,
            "months" to months,
            "productPrice" to productPrice,
            "upgradeTo" to upgradeTo,
            "upgradesFrom" to upgradesFrom,
            "purchaseSource" to purchaseSource,
            "courseId" to courseId,
            "school" to school
        )

}
