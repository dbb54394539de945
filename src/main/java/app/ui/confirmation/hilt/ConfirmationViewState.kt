/*
 * Confirmation screen states: Loading until order details arrive, then Success holding them.
 */
package app.ui.confirmation.hilt

sealed class ConfirmationViewState {
    object Loading : ConfirmationViewState()
    data class Success(val data: ConfirmationViewData) : ConfirmationViewState()
}
