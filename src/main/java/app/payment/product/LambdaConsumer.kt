/*
 * Adapts a plain lambda into a LiveData Observer by forwarding each value.
 */
package app.payment.product

import androidx.lifecycle.Observer

class LambdaConsumer<T>(private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) {
        handler(t)
    }
}
