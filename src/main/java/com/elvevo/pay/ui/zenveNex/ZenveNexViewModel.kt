/*
 * Keeps the OXXO screen's ViewData in LiveData and starts the reference subscription for a product
 * in viewModelScope, which cancels it when the ViewModel is cleared.
 */
package com.elvevo.pay.ui.zenveNex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.oxxo.reference.OxxoUseCaseDependencies
import app.zenvenex.nav.subscribeToReference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ZenveNexViewModel @Inject constructor(
    val dependencies: OxxoUseCaseDependencies
) : ViewModel() {

    /**
     * Holds the reference text and its price as one value, so the screen redraws both together.
     */
    data class ViewData(val zenveNexReference: String, val price: Int)

    /** The first view data is an empty reference; references that arrive replace it. */
    val _viewData = MutableLiveData<ViewData?>(ViewData(zenveNexReference = "", price = 0))
    /**
     * The read-only LiveData the fragment observes.
     */
    val viewData: LiveData<ViewData?> = _viewData

    /** Follows the product's OXXO reference, asking for a new one when it is not valid. */
    fun showReference(productId: String) {
        viewModelScope.launch { subscribeToReference(productId) }
    }
}
