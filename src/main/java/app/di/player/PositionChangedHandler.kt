package app.di.player

import app.util.formatDuration
import com.elvevo.classes.ui.player.PlayerFragment

class PositionChangedHandler(
    private val fragment: PlayerFragment
) : (Long, Long) -> Unit {
    override fun invoke(position: Long, duration: Long) {
        // Float fraction, for example 45000 of 90000 gives 0.5; a zero duration gives NaN or
        // Infinity.
        val sliderValue = position.toFloat() / duration

        try {
            // The position is stored before the views are updated, so it is kept even if the view
            // is gone.
            fragment.viewModel.lastTick = position
            fragment.binding!!.run {
                vPlayerControl.tvPosition.text = formatDuration(position)
                vPlayerControl.tvDuration.text = formatDuration(duration)
                vSlider.value = sliderValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
