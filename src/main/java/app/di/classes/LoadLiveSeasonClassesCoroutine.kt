package app.di.classes

import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState

suspend fun loadLiveSeasonClasses(
    viewModel: ClassesViewModel
) {
    viewModel.loadingState.postValue(LoadingState.OnLoading)
    val season = try {
        viewModel.seasonRepository.getSeason()
    } catch (e: NoSuchElementException) {
        // No season could be loaded (none stored, or the load failed), so none is live.
        return viewModel.loadingState.postValue(LoadingState.OnError())
    }
    viewModel.selectedSeason.postValue(season)
    val subjects = viewModel.getSubjects()
    // A season without an id throws here, so the loading state stays OnLoading.
    return viewModel.prepareLoadMedia(season.id!!, subjects)
}
