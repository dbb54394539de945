package app.ui.widget

import l.a.a.a.b.f
import l.a.a.a.b.h.a

/**
 * Only j is overridden; it hands the player to listener, other callbacks inherit.
 */
class PlayerCallbackAdapter(private val listener: (youTubePlayer: f) -> Unit): a() {
    override fun j(youTubePlayer: f) {
        listener.invoke(youTubePlayer)
    }
}
