package app.auth.listeners

import androidx.lifecycle.Observer

/**
 * Adapts a plain Kotlin function so it can be passed where an Observer is expected.
 */
class LambdaObserver<T>(private val function: (T) -> Unit): Observer<T> {

    override fun onChanged(it: T) {
        function(it)
    }
}
