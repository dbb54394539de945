/*
 * Reacts to player events on the fullscreen screen. It locks orientation before playback starts,
 * and while playing it starts the access use case ticking and shows the pause icon. On pause it
 * clears the access flag and shows the play icon.
 */
package app.di.fullscreen

import android.annotation.SuppressLint
import app.player.PlayerState as PlayerEvent
import app.util.screen.lockOrientation
import com.elvevo.R
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class PlayerEventHandler(
    private val fragment: FullscreenPlayerFragment
) : (PlayerEvent) -> Unit {
    @SuppressLint("SourceLockedOrientationActivity")
    override fun invoke(p1: PlayerEvent) {
        // Events other than UNSTARTED, PLAYING and PAUSED fall to the empty else branch and change
        // nothing.
        when (p1) {
            PlayerEvent.UNSTARTED -> {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                lockOrientation(fragment.requireActivity())
            }

            PlayerEvent.PLAYING -> {
                val useCase = fragment.viewModel.userAccessUseCase
                if (!useCase.isTicking)
                    useCase.isTicking = true

                fragment.setPlayPauseIcon(R.drawable.ic_pause)
            }

            PlayerEvent.PAUSED -> {
                fragment.viewModel.clearAccessFlag()
                fragment.setPlayPauseIcon(R.drawable.ic_play)
            }

            else -> {

            }
        }
    }
}
