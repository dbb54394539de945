package app.di.player

import androidx.lifecycle.Observer
import com.elvevo.classes.ui.player.PlayerFragment

// Stores each observed position in the view model
class PositionObserver(
    private val fragment: PlayerFragment
) : Observer<Long> {

    /**
     * Only records the position; no view is updated here.
     */
    override fun onChanged(value: Long) {
        fragment.viewModel.lastTick = value
    }
}
