/*
 * Seeks the fullscreen player when the user moves the slider.
 */
package app.di.fullscreen

import com.google.android.material.slider.Slider
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class SliderChangeListener(
    private val fragment: FullscreenPlayerFragment
) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Values set from code arrive with fromUser false and are ignored, so progress updates
        // never trigger a seek; a null playerController also does nothing.
        if (fromUser)
            fragment.playerController?.seekToFraction(value)
    }
}
