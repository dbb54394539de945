package app.player

interface PlayerController {

    val state: PlayerState

    fun pause()
    fun play()
    fun fastForward(millis: Long)
    fun rewind(millis: Long)
    fun toggle()
    fun load(assetId: String, startMillis: Long)
    /**
     * VideoPlayer multiplies this argument by the duration, so 0.5 seeks to the midpoint.
     */
    fun seekToFraction(seekSeconds: Float)
    fun release()
    fun isPlaying(): Boolean
    /** The position in milliseconds. */
    fun currentPosition(): Float
    /** The duration in milliseconds. */
    fun duration(): Float
    /** Seeks to the position in milliseconds. */
    fun seekTo(millis: Float)
}
