/*
 * Starts loading a chosen season's classes on the IO dispatcher in the view model's scope. If that
 * season is already selected, nothing happens, so picking the current season never triggers a
 * reload.
 */
package app.di.classes

import androidx.lifecycle.viewModelScope
import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.Season
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeasonChangeHandler internal constructor(private val fragment: ClassesFragment) :
    (Season) -> Unit {
    override operator fun invoke(season: Season) {
        fragment.viewModel.apply {
            if (selectedSeason.value != season) {
                viewModelScope.launch(Dispatchers.IO) { loadClassesBySeason(this@apply, season) }
            }
        }
    }
}
