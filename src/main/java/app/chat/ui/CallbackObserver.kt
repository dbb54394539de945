package app.chat.ui

import androidx.lifecycle.Observer

/**
 * Adapts a plain callback to a LiveData Observer, and every value goes straight through.
 */
class CallbackObserver<T>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(message: T) {
            callback(message)
    }
}
