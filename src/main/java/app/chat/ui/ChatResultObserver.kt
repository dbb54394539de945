/*
 * Reacts to chat UI states on the fragment: Loading hides the keyboard, scrolls to the bottom and
 * clears the input, while Error shows its message in a snackbar.
 */
package app.chat.ui

import com.elvevo.classes.ui.chat.ChatFragment
import com.elvevo.classes.ui.chat.ChatViewModel
import app.ui.theme.hideKeyboard
import app.ui.theme.snackbar

class ChatResultObserver(private val fragment: ChatFragment) : (ChatViewModel.UiState) -> Unit {

    override fun invoke(messageResult: ChatViewModel.UiState) {
        // Each step reads fragment.binding through safe calls, so a fragment with no view skips
        // them instead of throwing.
        when (messageResult) {
            is ChatViewModel.UiState.Loading -> {
                fragment.binding?.root?.let { it.hideKeyboard() }
                fragment.scrollToBottom(true)
                fragment.binding?.input?.setText("")

            }

            is ChatViewModel.UiState.Error -> {
                fragment.binding?.root?.let {
                    it.snackbar(messageResult.message)
                }
            }
        }
    }
}
