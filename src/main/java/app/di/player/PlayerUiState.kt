/*
 * Closed set of player UI states; only UpdateAvailableTime carries data.
 */
package app.di.player

sealed class PlayerUiState{
    object Unavailable : PlayerUiState()

    data class UpdateAvailableTime(val availableTime: String) : PlayerUiState()

    object Hidden : PlayerUiState()
}
