/*
 * Holds the card payment state that CardFragment observes. It receives card tokenizing, payment
 * processing and validation dependencies through constructor injection.
 */
package com.elvevo.pay.ui.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import pay.service.TokenizeCardService
import app.payment.card.process.ProcessCardPaymentUseCase
import app.domain.card.validation.CardValidator
import app.ui.card.CardPaymentState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this class when CardFragment calls viewModels(), supplying the three constructor
 * arguments, and it lives as long as the fragment's ViewModel scope.
 */
@HiltViewModel
class CardViewModel @Inject constructor(
    val tokenizeCardService: TokenizeCardService,
    val processCardPayment: ProcessCardPaymentUseCase,
    val validateCardInfo: CardValidator
)  : ViewModel() {

    /**
     * Set by the payment coroutine, while the UI observes the read-only cardState.
     */
    val mutableCardState = MutableLiveData<CardPaymentState>()
    /**
     * This is the same LiveData instance as mutableCardState, only typed without setters.
     */
    val cardState: LiveData<CardPaymentState> = mutableCardState
}
