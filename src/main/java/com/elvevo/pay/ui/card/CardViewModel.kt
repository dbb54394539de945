package com.elvevo.pay.ui.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pay.service.PaymentConstants
import app.payment.card.process.ProcessCardPaymentUseCase
import app.domain.card.validation.CardValidator
import app.ui.card.CardPaymentState

class CardViewModel(
    val tokenizeCardService: PaymentConstants,
    val processCardPayment: ProcessCardPaymentUseCase,
    val validateCardInfo: CardValidator
)  : ViewModel() {

    /**
     * Kept private so only this class changes the state, while the UI observes the read-only
     * cardState.
     */
    private val mutableCardState = MutableLiveData<CardPaymentState>()
    val cardState: LiveData<CardPaymentState> = mutableCardState
}
