/*
 * Adapts a YouTube player view to PlayerController. The first load waits for the view's onReady
 * callback to receive the player, then calls load again to start the video; until then, commands
 * that use player do nothing. A listener added alongside keeps currentMillis, durationMillis,
 * isPlaying and state in step with library callbacks and forwards them through onTimeChanged and
 * onStateChanged. Seeks convert milliseconds to whole seconds.
 */
package app.player

import androidx.core.view.isVisible
import app.ui.widget.onReady
import com.elvevo.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class VideoPlayer(
    private var playerView: YouTubePlayerView?,
    var onStart: (() -> Unit?)? = null,
    var onStateChanged: ((PlayerState) -> Unit?)? = null, // callback when state changes
    onFullScreen: (() -> Unit?)? = null,
    var onTimeChanged: ((millis: Long, duration: Long) -> Unit?)? = null,
) : PlayerController {

    private var player: YouTubePlayer? = null
    /**
     * Updated from onCurrentSecond; fastForward and rewind seek relative to it.
     */
    private var currentMillis = 0L
    /**
     * Zero until onVideoDuration reports, so seekToFraction seeks to 0.0 before then.
     */
    private var durationMillis = 0L
    private var isPlaying = false

    /**
     * Compared with each new id: a repeat id resumes instead of reloading.
     */
    private var currentAssetId = ""

    override var state: PlayerState = PlayerState.BUFFER

    init {
        // Replaces the library's default controls with the R.layout.empty layout.
        playerView?.inflateCustomPlayerUi(R.layout.empty)
    }

    override fun release() {
        player = null
        onStateChanged = null
        onTimeChanged = null
    }

    override fun pause() {
        player?.pause()
    }

    override fun seekToFraction(seekSeconds: Float) {
        // seekSeconds is taken as a fraction of the duration: 0.5 of 90500 ms gives 45250 ms,
        // which seeks to 45.0 s.
        val newSeconds = toSeconds((durationMillis * seekSeconds).toLong())
        player?.seekTo(newSeconds)
    }

    override fun play() {
        player?.play()
    }

    override fun fastForward(millis: Long) {
        val currentSeconds = toSeconds(currentMillis)
        // Both parts are cut to whole seconds first: at 12700 ms, forwarding 5500 ms seeks to 12.0
        // + 5.0 = 17.0.
        val newSeconds = currentSeconds + toSeconds(millis)
        player?.seekTo(newSeconds)
    }

    override fun rewind(millis: Long) {
        val currentSeconds = toSeconds(currentMillis)
        // Same truncation as fastForward: at 3000 ms, rewinding 10000 ms passes 3.0 - 10.0 = -7.0
        // to seekTo.
        val newSeconds = currentSeconds - toSeconds(millis)
        player?.seekTo(newSeconds)

    }

    override fun load(assetId: String, startMillis: Long) {
        if (player == null) {
            playerView?.onReady {
                player = it
                onStateChanged?.invoke(PlayerState.READY)
                state = PlayerState.READY

                // Runs again with player now set, so the else branch below loads or resumes the
                // video.
                load(assetId, startMillis)
                playerView?.isVisible = true
            }

            playerView?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                    override fun onCurrentSecond(
                        youTubePlayer: YouTubePlayer,
                        currentSecond: Float
                    ) {
                        // The library reports seconds as a float: 12.5 becomes 12500 ms.
                        currentMillis = (currentSecond * 1000).toLong()
                        onTimeChanged?.invoke(currentMillis, durationMillis)
                    }

                    override fun onVideoDuration(
                        youTubePlayer: YouTubePlayer,
                        duration: Float
                    ) {
                        durationMillis = (duration * 1000).toLong()
                        onTimeChanged?.invoke(currentMillis, durationMillis)
                    }

                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerConstants.PlayerState
                    ) {
                        // the library's state ordinals: 2 ended, 3 playing, 4 paused, 5 buffering
                        when (state.ordinal) {
                            5 -> {
                                this@VideoPlayer.state = PlayerState.BUFFER
                                onStateChanged?.invoke(PlayerState.BUFFER)
                            }
                            3 -> {
                                // isPlaying follows only these callbacks, so toggle acts on the
                                // last reported state.
                                isPlaying = true
                                this@VideoPlayer.state = PlayerState.PLAYING
                                onStateChanged?.invoke(PlayerState.PLAYING)
                            }
                            4 -> {
                                isPlaying = false
                                this@VideoPlayer.state = PlayerState.PAUSED
                                onStateChanged?.invoke(PlayerState.PAUSED)
                            }
                            2 -> {
                                this@VideoPlayer.state = PlayerState.ENDED
                                onStateChanged?.invoke(PlayerState.ENDED)
                            }
                            else -> {}
                        }
                    }
                })
        } else {
            if (currentAssetId != assetId) {
                // Integer division drops the sub-second part: 65900 ms starts at 65.0 s.
                player?.loadVideo(assetId, (startMillis / 1000).toFloat())
                currentAssetId = assetId
            } else {
                if (currentAssetId == assetId)
                    // Same id: resume playback; startMillis is not applied.
                    play()
            }
        }
    }

    private fun toSeconds(millis: Long): Float {
        // Divides before converting, so 1999 ms becomes 1.0, not 1.999.
        return (millis / 1000).toFloat()
    }

    override fun toggle() {
        if (isPlaying)
            player?.pause()
        else play()
    }

    override fun isPlaying(): Boolean = isPlaying

    override fun currentPosition(): Float = currentMillis.toFloat()

    override fun duration(): Float = durationMillis.toFloat()

    override fun seekTo(millis: Float) {
        player?.seekTo(toSeconds(millis.toLong()))
    }

}
