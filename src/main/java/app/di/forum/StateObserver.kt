package app.di.forum

import androidx.lifecycle.Observer

/**
 * Lets a plain function observe LiveData; each value is passed straight through.
 */
class StateObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
