/*
 * Turns a callback-style tokenizer call into a suspend function: suspendCoroutine parks the caller
 * until IdResponseCallback resumes the continuation, and the card's fields are passed through
 * unchanged.
 */
package pay.service

import android.app.Activity
import app.billing.model.Card
import t.a.a.a
import kotlin.coroutines.suspendCoroutine

class TokenizeCardService {

    /**
     * The token id the card tokenizer gives for the card, or null when it gives none.
     */
    suspend fun tokenizeCard(card: Card, activity: Activity): String? = suspendCoroutine { continuation ->
        a.createToken(activity, card.cardNumber, card.name, card.cvv, card.expirationMonth, card.expirationYear,
            IdResponseCallback(continuation))
    }
}
