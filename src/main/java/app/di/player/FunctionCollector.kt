package app.di.player

import androidx.lifecycle.Observer

// Observer that forwards each value to a function
class FunctionCollector<T>(
    private val action: (T) -> Unit
) : Observer<T> {
    /**
     * Runs once for each value the observed source emits.
     */
    override fun onChanged(value: T) {
        action(value)
    }
}
