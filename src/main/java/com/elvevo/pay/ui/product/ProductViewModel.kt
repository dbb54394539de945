package com.elvevo.pay.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.model.Product
import app.billing.model.TimeUntilExpiration
import app.domain.product.ProductUseCase
import app.purchase.promo.PromoCountdown
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

@HiltViewModel
class ProductViewModel @Inject constructor(
    val loadProduct: ProductUseCase,
    val discount: PromoCountdown,
) : ViewModel() {

    val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /** Set when the buy button sends an anonymous user to sign in; checked in onResume. */
    var pendingAuthReturn = false

    /**
     * Read once at construction. Later changes to the active product do not update it.
     */
    val productId: String = discount.getActiveProductId()
    private val viewData = ViewData()

    fun loadProduct() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null product posts nothing and leaves the state unchanged. Runs on IO, hence
            // postValue.
            loadProduct.invoke(productId)?.updateProductUI()
        }
    }

    suspend fun Product.updateProductUI() {
        viewData.cheapestPrice = cheapestPrice
        viewData.price = price
        if (discount.isPromoActive()) {
            flow<TimeUntilExpiration> {
                try {
                    while (currentCoroutineContext().isActive) {
                        emit(discount.getRemainingTime())
                        delay(1.seconds)
                    }
                } finally {
                    // The loop only ends when collection is cancelled or fails. NonCancellable
                    // detaches this launch from the scope's job, so expiry and reload still run
                    // after viewModelScope is cancelled.
                    viewModelScope.launch(context = NonCancellable) {
                        discount.expirePromo()
                        loadProduct()
                    }
                }
            }.collect { time ->
                viewData.days = time.days
                viewData.hours = time.hours
                viewData.minutes = time.minutes
                viewData.seconds = time.seconds
                // Re-read every tick, so the clock hides once the promo ends even though the loop
                // keeps emitting.
                viewData.showClock = discount.isPromoActive()
                // Each Success wraps the same mutable viewData, so earlier posted states change
                // with it.
                mutableState.postValue(ViewState.Success(viewData))
            }
        } else {
            viewData.showClock = discount.isPromoActive()
            mutableState.postValue(ViewState.Success(viewData))
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class Error(val message: String? = null) : ViewState()
        data class Success(val data: ViewData) : ViewState()
    }

    data class ViewData(
        var cheapestPrice: Int? = null,
        var price: Int? = null,
        var days: String = "",
        var hours: String = "",
        var minutes: String = "",
        var seconds: String = "",
        var showClock: Boolean = false,
    )
}
