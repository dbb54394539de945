package app.chat.ui

import androidx.lifecycle.Observer

/**
 * Adapts a plain callback to a LiveData Observer, and every value, null included, goes straight
 * through.
 */
class CallbackObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(message: Any?) {
            callback(message)
    }
}
