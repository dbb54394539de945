/*
 * Back-press callback adapter for the player screen: ignores the callback argument and calls
 * navigateUp on the fragment.
 */
package app.di.player

import androidx.activity.OnBackPressedCallback
import com.elvevo.classes.ui.player.PlayerFragment

class PlayerBackHandler(
    private val fragment: PlayerFragment
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(p1: OnBackPressedCallback) {
        fragment.navigateUp()
    }
}
