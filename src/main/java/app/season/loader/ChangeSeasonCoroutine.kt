package app.season.loader

import androidx.lifecycle.viewModelScope
import app.modules.core.season.SeasonEvents
import com.elvevo.classes.ui.season.SeasonViewModel
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps the chosen season in a SingleEvent and stores it in mutableSeasonEvent from a coroutine on
 * Dispatchers.IO.
 */
fun SeasonViewModel.changeSeason(season: Season) {
    viewModelScope.launch(Dispatchers.IO) {
        SeasonEvents.seasonChange.also {
            mutableSeasonEvent.value =
                SingleEvent(season)
        }
    }


}
