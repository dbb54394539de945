/*
 * Forwards each value that onChanged receives to the wrapped function, unchanged.
 */
package app.onboarding.listeners

import androidx.lifecycle.Observer

class AuthResultConsumer<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(item: T) {
        function(item)
    }
}
