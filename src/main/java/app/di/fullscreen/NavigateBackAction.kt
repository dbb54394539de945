/*
 * Back-press callback adapter: receives the OnBackPressedCallback, ignores it and calls
 * navigateBack on the fullscreen fragment.
 */
package app.di.fullscreen

import androidx.activity.OnBackPressedCallback
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment

class NavigateBackAction(
    private val fragment: FullscreenPlayerFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        fragment.navigateBack()
    }
}
