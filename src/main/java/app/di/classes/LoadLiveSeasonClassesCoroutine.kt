package app.di.classes

import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState

suspend fun loadLiveSeasonClasses(
    viewModel: ClassesViewModel
) {
    viewModel.loadingState.postValue(LoadingState.OnLoading)
    val season = viewModel.seasonRepository.getSeason()
    viewModel.selectedSeason.postValue(season)
    val subjects = viewModel.getSubjects()
    // A season without an id throws here, so the loading state stays OnLoading.
    return viewModel.prepareLoadMedia(season.id!!, subjects)
}
