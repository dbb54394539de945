/*
 * Adapts a plain Kotlin function to a LiveData Observer, forwarding each value.
 */
package app.di.classes

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = callback.invoke(t)
}
