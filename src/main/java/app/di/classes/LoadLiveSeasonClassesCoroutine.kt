package app.di.classes

import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState

suspend fun loadLiveSeasonClasses(
    viewModel: ClassesViewModel
) {
    viewModel.loadingState.j(LoadingState.OnLoading)
    val season = viewModel.seasonRepository.getSeason()
    viewModel.selectedSeason.j(season)
    val subjects = viewModel.loadSubjects()
    // A season without an id throws here, so the loading state stays OnLoading.
    return viewModel.updateClasses(season.id!!, subjects)
}
