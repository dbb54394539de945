/*
 * Sends the input field's current text to the view model for the chat id from the fragment's
 * navigation arguments.
 */
package app.chat.ui

import android.view.View
import com.elvevo.classes.ui.chat.ChatFragment

class SendButtonListener(private val fragment: ChatFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val message = fragment.binding?.input?.text.toString()
        fragment.viewModel.sendMessage(
            message,
            fragment.navArgs.chatId
        )
    }
}
