/*
 * Streams one season's media into the classes view model. A callback flow driven by
 * ClassListenerFlow emits media lists, and each list gets its subjects filled in before it is
 * posted with a success state. Collection suspends for as long as the flow stays open.
 */
package app.di.classes

import app.data.remote.ClassListenerFlow
import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState
import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Subject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

suspend fun listenForClassChanges(
    viewModel: ClassesViewModel,
    seasonId: String,
    subjects: List<Subject>
) {
    val mediaFlow: Flow<List<Media>> = callbackFlow { ClassListenerFlow(viewModel.repository, seasonId, this).listen() }
    return mediaFlow.collect { mediaList ->
        // Attach the matching subject to each media item before publishing the list
        mediaList.map { video ->
            video.subject = subjects.firstOrNull { it.id == video.subjectId }
            video
        }.also {
            viewModel.mediaList.postValue(it)
            viewModel.loadingState.postValue(LoadingState.OnSuccess)
        }
    }
}
