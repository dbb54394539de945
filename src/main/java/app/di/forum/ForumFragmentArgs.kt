/*
 * Rebuilds the forum screen's arguments from a Bundle. fromBundle requires a key named "message",
 * checks that Message can be stored in a Bundle, and rejects a null value, throwing in each
 * failing case.
 */
package app.di.forum

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.elvevo.core.data.model.Message
import java.io.Serializable

/**
 * Navigation arguments for the forum screen: the [Message] whose comments are shown.
 */
data class ForumFragmentArgs(val message: Message) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForumFragmentArgs {
      // Set before reading so that a parcelled Message is restored with this app's class loader.
      bundle.classLoader = ForumFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("message")) {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      // Runs after the key check, so a missing key is reported first.
      if (!Parcelable::class.java.isAssignableFrom(Message::class.java) && !Serializable::class.java.isAssignableFrom(
          Message::class.java
        )
      ) {
        throw UnsupportedOperationException("${Message::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // The cast to a nullable type lets an explicit null reach the check below, while a value of
      // another type makes the cast throw ClassCastException.
      val message = bundle.get("message") as Message?
      if (message == null) {
        throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
      }
      return ForumFragmentArgs(message)
    }
  }
}
