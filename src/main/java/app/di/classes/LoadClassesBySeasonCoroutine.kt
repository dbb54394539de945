/*
 * Selects the season and posts a loading state, then passes its id, which must be non-null, and
 * the subjects to prepareLoadMedia.
 */
package app.di.classes

import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.Season

suspend fun loadClassesBySeason(
    viewModel: ClassesViewModel,
    season: Season
) {
    viewModel.selectedSeason.postValue(season)
    viewModel.loadingState.postValue(LoadingState.OnLoading)
    val seasonId = season.id!!
    val subjects = viewModel.getSubjects()
    return viewModel.prepareLoadMedia(seasonId, subjects)
}
