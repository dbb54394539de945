/*
 * Seeks the player when the user moves the seek bar; values set from code have fromUser false and
 * are skipped.
 */
package app.di.player

import com.google.android.material.slider.Slider
import com.elvevo.classes.ui.player.PlayerFragment

class SliderChangeListener(
    private val fragment: PlayerFragment
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        if (fromUser)
            fragment.playerController?.seekToFraction(value)
    }
}
