/*
 * Renders a MediaViewState on the player screen. Finished media resets the controls, and live and
 * replay media are loaded into the player. Media that has not started yet shows a message over an
 * overlay, with the progress indicator hidden.
 */
package app.di.player

import app.ui.animation.ViewAnimationsKt.show
import app.util.AppUtilsKt.isAM
import app.util.AppUtilsKt.getDayAsString
import app.util.AppUtilsKt.getHourAsString
import app.util.AppUtilsKt.getMinutesAsString
import app.util.AppUtilsKt.getMonthAsString
import com.elvevo.R
import com.elvevo.classes.ui.player.PlayerFragment

class MediaStateHandler(
    private val fragment: PlayerFragment
) : (MediaViewState) -> Unit {
    override fun invoke(p1: MediaViewState) {
        // Each of the five MediaViewState subtypes has its own branch; Live and Replay are handled
        // the same way.
        when (p1) {
            MediaViewState.Finished -> {
                fragment.resetControls()
            }

            is MediaViewState.Live -> {
                fragment.loadMedia(p1.media)
            }

            is MediaViewState.Replay -> {
                fragment.loadMedia(p1.media)
            }

            is MediaViewState.WillStartIn -> {
                // A null date throws NullPointerException here, before any view is changed.
                val startDate = p1.media.date!!.toDate()
                // The string resource takes five arguments in this order: day, month, hour,
                // minutes, and an AM or PM marker chosen by isAM.
                fragment.binding!!.subtitleView.text = fragment.getString(
                    R.string.class_will_start_in,
                    getDayAsString(startDate),
                    getMonthAsString(startDate),
                    getHourAsString(startDate),
                    getMinutesAsString(startDate),
                    if (isAM(startDate)) "AM" else "PM"
                )
                show(fragment.binding!!.subtitleView)
                show(fragment.binding!!.overlay)
                fragment.binding!!.progress.hide()
            }

            // Uses the same display steps as WillStartIn, but with a fixed message that needs no
            // date.
            MediaViewState.StartingSoon -> {
                fragment.binding!!.subtitleView.text =
                    fragment.getString(R.string.class_will_start_soon)
                show(fragment.binding!!.subtitleView)
                show(fragment.binding!!.overlay)
                fragment.binding!!.progress.hide()
            }
        }
    }
}
