/*
 * Lists the playback states a PlayerController exposes through state.
 */
package app.player

enum class PlayerState {
    READY, BUFFER, PLAYING, PAUSED, ENDED, UNSTARTED
}
