/*
 * Wraps a function as a LiveData Observer, calling it with each new value.
 */
package app.zenvenex.nav

import androidx.lifecycle.Observer

class ZenveNexObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) {
        return function(value)
    }
}
