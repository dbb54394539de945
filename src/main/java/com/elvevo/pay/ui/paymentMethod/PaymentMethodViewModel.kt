/*
 * Drives Play billing for the payment-method screen and exposes loading, message and purchased
 * state as read-only LiveData. The BillingClient, built on the application context, reports
 * purchase updates. Only an OK result with at least one PURCHASED item sets purchased and
 * registers those items on the IO dispatcher. startPlayStoreConnection must run before any query.
 * When setup finishes, preparePurchaseFlow runs for the product. After a disconnect, loading is
 * cleared and the connection is retried after one second, with no limit on the number of retries.
 * onCleared ends the connection.
 */
package com.elvevo.pay.ui.paymentMethod

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.domain.product.ProductUseCase
import app.purchase.activate.ActivatePurchaseUseCase
import app.payment.purchase.preparePurchaseFlow
import app.payment.purchase.registerPurchase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val loadProduct: ProductUseCase,
    val activatePurchase: ActivatePurchaseUseCase
): ViewModel() {

    val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState
    val purchasedState = MutableLiveData(false)
    val purchased: LiveData<Boolean> = purchasedState
    val messageEvents = MutableLiveData<SingleEvent<String>>()
    val messages: LiveData<SingleEvent<String>> = messageEvents
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(object : PurchasesUpdatedListener {
            override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
                // A null purchase list gives null here, and pending purchases are filtered out.
                val completed = purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                // Code 0 is BillingResponseCode.OK. For example, if every purchase is still
                // pending, completed is empty and nothing is set.
                if (billingResult.responseCode == 0 && !completed.isNullOrEmpty()) {
                    purchasedState.value = true
                    viewModelScope.launch(Dispatchers.IO) { registerPurchase(completed.toMutableList()) }
                }
            }
        })
        .enablePendingPurchases()
        .build()
    var skuDetails: SkuDetails? = null

    class BillingStateListener(private val model: PaymentMethodViewModel, private val productId: String): BillingClientStateListener {
        /**
         * The result code is not inspected. preparePurchaseFlow is launched on the IO dispatcher
         * whether setup succeeded or failed.
         */
        override fun onBillingSetupFinished(result: BillingResult) {
            model.viewModelScope.launch(Dispatchers.IO) { model.preparePurchaseFlow(productId) }
        }

        // Reconnects to the billing service after a short pause.
        override fun onBillingServiceDisconnected() {
            // Runs on viewModelScope's main dispatcher and is cancelled with that scope, so a
            // pending retry stops when the view model is cleared.
            model.viewModelScope.launch {
                model.loadingState.postValue(false)
                delay(1000L)
                model.startPlayStoreConnection(productId)
            }
        }
    }

    fun startPlayStoreConnection(productId: String) {
        // Each call creates a fresh listener that carries productId, so retries after a disconnect
        // target the same product.
        billingClient.startConnection(BillingStateListener(this, productId))
    }

    suspend fun loadSkuDetails(text: String): SkuDetails? {
        // "inapp" is the one-time-product SKU type. The suspend querySkuDetails extension waits
        // for the response.
        val params = SkuDetailsParams.newBuilder().setSkusList(listOf(text)).setType("inapp").build()
        // Returns null only when the list itself is null. An empty list makes first() throw
        // NoSuchElementException.
        return billingClient.querySkuDetails(params).skuDetailsList?.first()
    }

    override fun onCleared() = billingClient.endConnection()
}
