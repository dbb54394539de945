/*
 * States of the player's media: Live, Replay and WillStartIn carry a Media, while Finished and
 * StartingSoon carry none.
 */
package app.di.player

import com.elvevo.core.data.model.Media

sealed class MediaViewState {
    data class Live(val media: Media) : MediaViewState()
    object Finished : MediaViewState()
    data class Replay(val media: Media) : MediaViewState()
    data class WillStartIn(val media: Media) : MediaViewState()
    object StartingSoon : MediaViewState()
}
