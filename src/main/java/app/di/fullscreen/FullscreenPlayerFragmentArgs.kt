/*
 * Typed navigation arguments for the fullscreen player, rebuilt from a Bundle by fromBundle, which
 * reads the keys videoId, position and title and fails fast when a required one is unusable.
 */
package app.di.fullscreen

import android.os.Bundle
import androidx.navigation.NavArgs

data class FullscreenPlayerFragmentArgs(
    val videoId: String,
    val position: Long = 0L,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FullscreenPlayerFragmentArgs {
            // Set first so that any value read from the bundle is unmarshalled with this class's
            // loader.
            bundle.classLoader = FullscreenPlayerFragmentArgs::class.java.classLoader
            val __videoId : String?
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")
                if (__videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val __position : Long
            // position is optional: a bundle without the key yields 0L, which matches the
            // constructor default.
            __position = if (bundle.containsKey("position")) {
                bundle.getLong("position")
            } else {
                0L
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return FullscreenPlayerFragmentArgs(__videoId, __position,__title)
        }
    }
}
