/*
 * Adapts a plain callback into a LiveData Observer and passes each emitted value straight to it.
 */
package app.settings.panel

import androidx.lifecycle.Observer

class FunctionConsumer<T : Any?>(private val callback: (T) -> Unit) : Observer<T> {

    override fun onChanged(snapshot: T) {
        callback(snapshot)
    }

}
