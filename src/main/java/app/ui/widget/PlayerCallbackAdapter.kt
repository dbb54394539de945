package app.ui.widget

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Only onReady is overridden; it hands the player to listener, other callbacks inherit.
 */
class PlayerCallbackAdapter(private val listener: (youTubePlayer: YouTubePlayer) -> Unit): AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        listener.invoke(youTubePlayer)
    }
}
