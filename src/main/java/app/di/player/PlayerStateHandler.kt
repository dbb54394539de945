/*
 * Reacts to player events on the player screen, keeping the access use case, the play/pause icon
 * and the overlay in step with playback.
 */
package app.di.player

import android.view.View
import app.player.PlayerState as PlayerEvent
import app.di.player.PlayerUiState as UserAccessViewState
import com.elvevo.R
import com.elvevo.classes.ui.player.PlayerFragment

class PlayerStateHandler(
    private val fragment: PlayerFragment
) : (PlayerEvent) -> Unit {
    override fun invoke(p1: PlayerEvent) {
        when (p1) {
            PlayerEvent.ENDED -> fragment.resetControls()

            PlayerEvent.PLAYING -> {
                // A PLAYING event while access is Unavailable gets showTimeLimitReached instead of
                // the normal UI; any other value, null included, takes the else path.
                if (fragment.viewModel.accessStatus.value == UserAccessViewState.Unavailable) {
                    fragment.showTimeLimitReached()
                } else {
                    val useCase = fragment.viewModel.userAccessUseCase
                    // Set only when not already ticking, so repeated PLAYING events leave the use
                    // case as it is.
                    if (!useCase.isTicking)
                        useCase.isTicking = true

                    fragment.setPlayPauseIcon(R.drawable.ic_pause)
                    fragment.binding!!.run {
                        overlay.visibility = View.GONE
                        progress.hide()
                    }
                }
            }

            PlayerEvent.PAUSED -> {
                fragment.viewModel.clearAccessFlag()
                fragment.setPlayPauseIcon(R.drawable.ic_play)
            }

            // Buffering clears the access flag like a pause but keeps the current icon; events not
            // listed here are ignored.
            PlayerEvent.BUFFER -> {
                fragment.viewModel.clearAccessFlag()
            }

            else -> {

            }
        }
    }
}
