/*
 * Adapts a plain function to a LiveData Observer by forwarding each changed value to it.
 */
package app.payment.purchase

import androidx.lifecycle.Observer

class PaymentMethodObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        return function(value)
    }
}
