/*
 * Keeps the classes screen's state in three MutableLiveData fields, each also exposed through a
 * read-only LiveData getter that observers use. prepareLoadMedia swaps in a fresh coroutine scope
 * per call, cancelling the previous one, and onCleared cancels whatever is left; subjects are
 * fetched once and cached in memory.
 */
package com.elvevo.classes.ui.classes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.season.SeasonRepository
import app.di.classes.listenForClassChanges
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.remote.ClassRepository
import app.data.remote.SubjectRepository
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.Subject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@HiltViewModel
class ClassesViewModel @Inject constructor(
    private val subjectRepository: SubjectRepository,
    val seasonRepository: SeasonRepository,
    val repository: ClassRepository
) : ViewModel() {

    val seasonLiveData: LiveData<Season> get() = selectedSeason
    val loadingStateLiveData: LiveData<LoadingState> get() = loadingState
    val mediaListLiveData: LiveData<List<Media>> get() = mediaList

    val selectedSeason = MutableLiveData<Season>()
    val loadingState = MutableLiveData<LoadingState>()
    val mediaList = MutableLiveData<List<Media>>()

    /**
     * A separate scope from viewModelScope, so it can be cancelled and replaced without touching
     * other work.
     */
    var job: CoroutineScope? = null

    fun prepareLoadMedia(seasonId: String, selectedSubjects: List<Subject>) {
        // Cancelling first stops the listener for the previous season before the new one starts.
        job?.cancel()
        // SupervisorJob keeps a failing child from cancelling the whole scope.
        job = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        job?.launch { listenForClassChanges(this@ClassesViewModel, seasonId, selectedSubjects) }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    var subjects: List<Subject> = emptyList()
    /**
     * ifEmpty means an empty result is not treated as cached: if the repository returns no
     * subjects, the next call loads again.
     */
    suspend fun getSubjects() = subjects.ifEmpty { subjectRepository.loadAllSubjects().also { subjects = it } }
}
