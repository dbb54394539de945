/*
 * Navigation arguments for the chat screen, holding the required chat id and rebuilding it from a
 * Bundle.
 */
package app.chat.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val chatId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            // A missing key and a stored null both throw IllegalArgumentException, so fromBundle
            // never returns args without a chat id.
            if (!bundle.containsKey("chatId")) {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            } else {
                val chatId = bundle.getString("chatId")
                    ?: throw IllegalArgumentException("Argument \"chatId\" is marked as non-null but was passed a null value.")
                return ChatFragmentArgs(chatId)
            }
        }
    }
}
