/*
 * Applies access state to the player screen. It shows the remaining-time message on each update,
 * and when access is Hidden it reveals the controls and resumes playback. When access is
 * Unavailable it shows the time-limit message.
 */
package app.di.player

import android.view.View
import app.player.PlayerState as PlayerEvent
import app.ui.animation.ViewAnimationsKt.hide
import app.ui.animation.ViewAnimationsKt.show
import app.di.player.PlayerUiState as UserAccessViewState
import com.elvevo.R
import com.elvevo.classes.ui.player.PlayerFragment

// Event observing handlers
class UserAccessHandler(
    private val fragment: PlayerFragment
) : (UserAccessViewState) -> Unit {
    override fun invoke(p1: UserAccessViewState) {
        when (p1) {
            is UserAccessViewState.UpdateAvailableTime -> {
                // availableTime is passed as the only format argument of template_buy_message, and
                // the title is made visible on every update.
                val duration = p1.availableTime

                fragment.binding!!.titleView.apply {
                    visibility = View.VISIBLE
                    text = fragment.getString(
                        R.string.template_buy_message,
                        duration
                    )
                }
            }

            is UserAccessViewState.Hidden -> {
                // Skipped while buffering. A null playerController compares unequal to BUFFER, so
                // the views still change, but play() is then not called.
                if (fragment.playerController?.state != PlayerEvent.BUFFER) {
                    fragment.binding!!.run {
                        show(controls.root)
                        hide(overlay)
                        hide(subtitleView)
                        progress.hide()
                        hide(titleView)
                    }

                    fragment.playerController?.play()
                }
            }

            is UserAccessViewState.Unavailable -> {
                // Shown whenever this state arrives, whatever the player is doing.
                fragment.showTimeLimitReached()
            }
        }
    }
}
