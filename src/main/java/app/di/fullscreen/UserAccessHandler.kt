/*
 * Handles access state on the fullscreen screen. Only Unavailable acts, by navigating up through
 * the fragment's NavController; UpdateAvailableTime and Hidden are ignored.
 */
package app.di.fullscreen

import androidx.navigation.fragment.NavHostFragment
import app.di.player.PlayerUiState as UserAccessViewState
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class UserAccessHandler(
    private val fragment: FullscreenPlayerFragment
) : (UserAccessViewState) -> Unit {
    override fun invoke(p1: UserAccessViewState) {
        when (p1) {
            is UserAccessViewState.UpdateAvailableTime -> {

            }

            is UserAccessViewState.Hidden -> {

            }

            is UserAccessViewState.Unavailable -> {
                // findNavController throws IllegalStateException if the fragment is not inside a
                // navigation host.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
        }
    }
}
