package com.elvevo.pay.ui.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.model.Product
import app.billing.model.TimeUntilExpiration
import app.domain.product.ProductUseCase
import app.payment.product.tickExpiration
import app.purchase.promo.PromoCountdown
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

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
     * Read each time as the active product, so the regular one once the promo has run out.
     */
    val productId: String get() = discount.getActiveProductId()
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
                    tickExpiration(this)
                } finally {
                    // The countdown ends when the promo runs out, and the regular product then
                    // loads on the open screen; leaving the screen cancels it and keeps the promo.
                    // NonCancellable detaches this launch from the scope's job.
                    if (!discount.isPromoActive()) viewModelScope.launch(context = NonCancellable) {
                        discount.expirePromo()
                        loadProduct()
                    }
                }
            }.collect { time ->
                viewData.days = time.days
                viewData.hours = time.hours
                viewData.minutes = time.minutes
                viewData.seconds = time.seconds
                // Re-read every tick, so the clock hides once the promo ends.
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
