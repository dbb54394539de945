/*
 * No-argument function object that calls navigateUp on the player fragment.
 */
package app.di.player

import com.elvevo.classes.ui.player.PlayerFragment

class BackPressFunction(
    private val fragment: PlayerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateUp()
    }
}
