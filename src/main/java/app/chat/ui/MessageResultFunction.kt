/*
 * Hands each single-use UI state event to SingleEvent.runOnce with a new ChatResultObserver bound
 * to the fragment.
 */
package app.chat.ui

import com.elvevo.classes.ui.chat.ChatFragment
import com.elvevo.classes.ui.chat.ChatViewModel
import com.elvevo.core.data.model.SingleEvent

class MessageResultFunction(private val fragment: ChatFragment) :
    (SingleEvent<ChatViewModel.UiState>) -> Unit {

     override fun invoke(event: SingleEvent<ChatViewModel.UiState>) {
         event.runOnce(
         ChatResultObserver(
             fragment
         )
     )
    }
}
