/*
 * Shows playback progress on the fullscreen controls: records the position on the fragment, writes
 * the formatted position and duration, and moves the slider to the played fraction.
 */
package app.di.fullscreen

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment
import app.util.AppUtilsKt.formatDuration

class PositionChangedHandler(
    private val fragment: FullscreenPlayerFragment
) : (Long, Long) -> Unit {
    override fun invoke(position: Long, duration: Long) {
        // Float division: a position of 30000 out of a duration of 120000 gives 0.25, and a zero
        // duration gives NaN or Infinity rather than throwing.
        val sliderValue = position.toFloat() / duration

        try {
            // Stored before binding is touched, so the position is kept even when binding is null
            // and the !! throws into the catch below.
            fragment.position = position
            fragment.binding!!.run {
                vPlayerControl.tvPosition.text = formatDuration(position)
                vPlayerControl.tvDuration.text = formatDuration(duration)
                vPlayerControl.vSlider.value = sliderValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
