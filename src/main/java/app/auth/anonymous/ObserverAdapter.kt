/*
 * Wraps a plain function as a LiveData Observer and forwards each emitted value to it.
 */
package app.auth.anonymous

import androidx.lifecycle.Observer

class ObserverAdapter<T>(
   private val function: (T) -> Unit
) : Observer<T> {
   override fun onChanged(state: T) {
      function.invoke(state)
   }
}
