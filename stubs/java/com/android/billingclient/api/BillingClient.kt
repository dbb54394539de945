// Stand-in for Google Play Billing (com.android.billingclient.api): a store that answers unpaid.
// Setup finishes, but no SKU details come back and no purchase happens, unless a test's own call
// fills BillingClient.store: then the served SKUs are found and a launched purchase completes,
// reported to the PurchasesUpdatedListener as Play would, and consuming records the token.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import com.google.firebase.standin.MainThread
import org.json.JSONObject
import java.util.UUID

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    /** The store's catalogue and checkout; empty and unpaid unless a test fills them. */
    class Store {
        val skus = LinkedHashMap<String, SkuDetails>()
        var purchasesComplete = false
        val consumedTokens = mutableListOf<String>()

        fun clear() {
            skus.clear()
            purchasesComplete = false
            consumedTokens.clear()
        }
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    private var connected = false

    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        MainThread.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
    }

    /**
     * Unconnected, this gives an empty list that callers still see with OK; Play Billing answers
     * SERVICE_DISCONNECTED then.
     */
    internal fun query(params: SkuDetailsParams): List<SkuDetails> =
        if (connected) params.skus.mapNotNull { store.skus[it] } else emptyList()

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails.sku
        if (!store.purchasesComplete || store.skus[sku] == null) {
            MainThread.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
            return BillingResult(BillingResponseCode.OK)
        }
        val purchase = Purchase(JSONObject()
            .put("orderId", "GPA." + UUID.randomUUID())
            .put("purchaseToken", UUID.randomUUID().toString())
            .put("productId", sku)
            .put("purchaseState", 0)
            .toString())
        MainThread.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
        return BillingResult(BillingResponseCode.OK)
    }

    /**
     * Every token is accepted and answered OK, even with no connection; Play Billing answers with
     * an error code for a token it doesn't own or when disconnected.
     */
    internal fun consume(params: ConsumeParams): BillingResult {
        store.consumedTokens.add(params.purchaseToken)
        return BillingResult(BillingResponseCode.OK)
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        /**
         * Builds without a listener or enablePendingPurchases() here; Play Billing's build()
         * throws IllegalArgumentException in either case.
         */
        fun build(): BillingClient = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        val store = Store()

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

class BillingResult(val responseCode: Int)

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

/** A product of the store, from its JSON description ("productId", ...). */
class SkuDetails(val originalJson: String) {
    val sku: String get() = JSONObject(originalJson).getString("productId")
}

/** A purchase, from the JSON Play reports ("orderId", "purchaseToken", "productId", "purchaseState"). */
class Purchase(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val orderId: String get() = json.getString("orderId")
    val purchaseToken: String get() = json.getString("purchaseToken")
    val skus: ArrayList<String> get() = arrayListOf(json.getString("productId"))

    /** Play's JSON says 0 for purchased and 4 for pending. */
    val purchaseState: Int get() = if (json.optInt("purchaseState") == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class SkuDetailsParams private constructor(internal val skus: List<String>, internal val type: String) {
    class Builder internal constructor() {
        private var skus = emptyList<String>()
        private var type = "inapp"

        fun setSkusList(skus: List<String>): Builder = apply { this.skus = skus }

        fun setType(type: String): Builder = apply { this.type = type }

        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(internal val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(skuDetails ?: throw IllegalArgumentException("SkuDetails must be provided."))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private var token: String? = null

        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

        fun build() = ConsumeParams(token ?: throw IllegalArgumentException("Purchase token must be set"))
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/** The coroutine form of querying SKU details (billing-ktx): an empty answer gives a null list. */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    query(params).let { SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK), it.ifEmpty { null }) }

/** The coroutine form of consuming a purchase (billing-ktx). */
suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    ConsumeResult(consume(params), params.purchaseToken)
