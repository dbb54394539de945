/*
 * Updates the player screen's position readout and seek bar, saving the position as the view
 * model's lastTick first.
 */
package app.di.player

import app.util.AppUtilsKt.formatDuration
import com.elvevo.classes.ui.player.PlayerFragment

class PositionChangedHandler(
    private val fragment: PlayerFragment
) : (Long, Long) -> Unit {
    override fun invoke(position: Long, duration: Long) {
        // For example, a position of 45000 with a duration of 90000 gives 0.5; a zero duration
        // yields NaN or Infinity from float division.
        val sliderValue = position.toFloat() / duration

        try {
            // Saved before binding is accessed, so it persists even if binding is null and the !!
            // throws into the catch.
            fragment.viewModel.lastTick = position
            fragment.binding!!.run {
                controls.tvPosition.text = formatDuration(position)
                controls.tvDuration.text = formatDuration(duration)
                seekBar.value = sliderValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
