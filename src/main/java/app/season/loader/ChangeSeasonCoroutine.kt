package app.season.loader

import androidx.lifecycle.viewModelScope
import com.elvevo.classes.ui.season.SeasonViewModel
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Wraps the chosen season in a SingleEvent and posts it to mutableSeasonEvent from a coroutine on
 * Dispatchers.IO.
 */
fun SeasonViewModel.changeSeason(season: Season) {
    viewModelScope.launch(Dispatchers.IO) {
        mutableSeasonEvent.postValue(SingleEvent(season))
    }


}
