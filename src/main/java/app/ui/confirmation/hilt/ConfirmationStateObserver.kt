/*
 * Adapts a plain callback, such as ConfirmationStateRenderer, into a LiveData Observer of
 * confirmation view states.
 */
package app.ui.confirmation.hilt

import androidx.lifecycle.Observer

class ConfirmationStateObserver(
    private val callback: (ConfirmationViewState) -> Unit
) : Observer<ConfirmationViewState> {
    override fun onChanged(value: ConfirmationViewState) {
        callback(value)
    }
}
