/*
 * Collects a class's updates from classRepository and, on each emission, stores its title and
 * video id on the view model and publishes a derived MediaViewState to mutableState. A null class
 * clears both strings. Collecting suspends until the flow ends, so callers run this inside a
 * coroutine.
 */
package app.di.player

import app.di.player.MediaViewState as MediaState
import com.elvevo.classes.ui.player.PlayerViewModel
import kotlinx.coroutines.flow.collect
import java.util.Date

suspend fun PlayerViewModel.listenForChangesInClass(classId: String) {
            classRepository.listenClass(classId).collect { media ->
                val isFuture = media?.date?.toDate()?.after(Date()) ?: false
                val isPast = media?.date?.toDate()?.before(Date()) ?: false
                val hasVideo = media?.videoId?.isNotBlank() ?: false
                val isLive = media?.isIsLive ?: false

                classTitle = media?.title ?: ""
                videoId = media?.videoId ?: ""


                // First match wins: a past class with a blank video id is StartingSoon even if
                // flagged live, any video id gives Live or Replay whatever the date, and no date
                // gives Finished.
                val newState = when {
                    media == null ->  MediaState.Finished
                    isPast && !hasVideo -> MediaState.StartingSoon
                    hasVideo && isLive -> MediaState.Live(media)
                    hasVideo -> MediaState.Replay(media)
                    isFuture -> MediaState.WillStartIn(media)
                    else -> MediaState.Finished
                }

                mutableState.value = newState
            }


}
