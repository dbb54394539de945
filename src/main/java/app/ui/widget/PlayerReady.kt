/*
 * Registers a ready callback on a YouTube player view in one call.
 */
package app.ui.widget

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Hands the player to listener once the view's player is ready (PlayerCallbackAdapter).
 */
fun YouTubePlayerView.onReady(listener: (youTubePlayer: YouTubePlayer) -> Unit) {
    // Every call adds a new adapter, so calling twice registers two listeners.
    addYouTubePlayerListener(PlayerCallbackAdapter(listener))
}
