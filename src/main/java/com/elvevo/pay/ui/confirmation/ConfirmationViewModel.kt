/*
 * Holds the confirmation screen's state and runs the order lookup in its own scope, so the load
 * survives configuration changes and stops when the ViewModel is cleared.
 */
package com.elvevo.pay.ui.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.purchase.confirmation.GetOrderConfirmationUseCase
import app.ui.confirmation.hilt.ConfirmationViewState
import app.ui.confirmation.hilt.loadOrderDetails
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmationViewModel @Inject constructor(
    val getOrderConfirmationUseCase: GetOrderConfirmationUseCase
) : ViewModel() {

    /**
     * Public so that loadOrderDetails, which receives the whole ViewModel, can reach it; the
     * fragment observes only the read-only viewState.
     */
    val mutableViewState = MutableLiveData<ConfirmationViewState>()
    val viewState: LiveData<ConfirmationViewState> = mutableViewState

    /** Follows the order until it exists, then shows its details. */
    fun loadOrder(orderId: String) {
        viewModelScope.launch { loadOrderDetails(this@ConfirmationViewModel, orderId) }
    }
}
