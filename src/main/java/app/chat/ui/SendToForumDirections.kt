/*
 * Navigation action to the forum screen that packs the chosen message into the argument Bundle
 * under the key "message".
 */
package app.chat.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.elvevo.R
import com.elvevo.core.data.model.Message
import java.io.Serializable

data class SendToForumDirections(
    val message: Message
) : NavDirections {
    override fun getActionId(): Int = R.id.sendToForum

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as
        // Parcelable; a type implementing neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.putParcelable("message", message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.putSerializable("message", message as Serializable)
        } else {
            throw UnsupportedOperationException(
                    Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String = "SendToForum(message=$message)"
}
