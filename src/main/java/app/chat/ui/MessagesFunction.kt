/*
 * Submits each new message list to the fragment's adapter, with a LoadingResetTask that runs after
 * the diff is committed.
 */
package app.chat.ui

import com.elvevo.classes.ui.chat.ChatFragment
import com.elvevo.core.data.model.Message

class MessagesFunction(private val fragment: ChatFragment) : (List<Message>) -> Unit {
    override fun invoke(messages: List<Message>) {
        fragment.adapter.submitList(
            messages,
            LoadingResetTask(
                fragment
            )
        )
    }
}
