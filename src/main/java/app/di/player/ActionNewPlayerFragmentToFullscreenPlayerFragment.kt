/*
 * Carries a video id, playback position and title for the navigation action to the fullscreen
 * player, packing them into a Bundle under the keys its arguments are read by.
 */
package app.di.player

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvevo.R

data class ActionNewPlayerFragmentToFullscreenPlayerFragment(
    val videoId : String,
    val position : Long,
    val title : String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_newPlayerFragment_to_fullscreenPlayerFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("videoId",videoId)
            result.putLong("position",position)
            result.putString("title",title)
            return result
        }
}
