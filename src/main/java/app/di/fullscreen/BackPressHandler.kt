/*
 * Function object that, when invoked with no arguments, calls navigateBack on the fullscreen
 * fragment.
 */
package app.di.fullscreen

import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class BackPressHandler(
    private val fragment: FullscreenPlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateBack()
    }
}
