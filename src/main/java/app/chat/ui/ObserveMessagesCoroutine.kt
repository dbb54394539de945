/*
 * Fills the view model's message LiveData with the initial load for a chat, then collects the
 * repository's live event flow. Changed events replace the message with the same id, added events
 * append new ones, and a flow error becomes an Error UI event.
 */
package app.chat.ui

import com.elvevo.classes.ui.chat.ChatViewModel
import app.data.remote.ChatRepository.ChatEvent
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun observeChatMessages(viewModel: ChatViewModel, chatId: String) {
    val livedata = viewModel.mutableMessages

    livedata.value =
        viewModel.chatRepository.loadMessages(chatId)

    viewModel.chatRepository.listenMessages(chatId).catch {
        // A failed listen is reported on screen.
        viewModel.mutableEvents.value = SingleEvent(ChatViewModel.UiState.Error(it.message.orEmpty()))
    }.collect {
        when (it) {
            is ChatEvent.OnChanged -> {
                // A change whose id is not in the current list, or one arriving before any list is
                // set, is ignored.
                livedata.value?.let { messages ->
                    val updatedMessage = messages.find { m -> m.id == it.message.id }
                    if (updatedMessage != null) {
                        livedata.value = messages.map { m ->
                            if (m == updatedMessage) it.message else m
                        }
                    }
                }
            }
            is ChatEvent.OnAdded -> {
                val messages = livedata.value
                val message = it.message
                // A null list makes contains yield null rather than false, so nothing is appended;
                // an equal message already present is not added twice.
                if (messages?.contains(message) == false)
                    livedata.value = ArrayList(messages).apply { add(message) }
            }
        }
    }
}
