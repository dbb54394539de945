package app.chat.ui

import com.elvevo.classes.ui.chat.ChatViewModel
import app.data.remote.ChatRepository.ChatEvent.ChatEventAdded
import app.data.remote.ChatRepository.ChatEvent.ChatEventChanged
import kotlinx.coroutines.flow.collect

/**
 * Loads the existing messages first, then applies live events until the flow ends or the coroutine
 * is cancelled.
 */
suspend fun observeChatMessages(viewModel: ChatViewModel, chatId: String) {
    val livedata = viewModel.mutableMessages

    livedata.i(
        viewModel.chatRepository.loadMessages(chatId))

    viewModel.chatRepository.listenMessages(chatId).collect {
        when (it) {
            is ChatEventChanged -> {
                // Changes that arrive before the first list is set, or that carry an unknown id,
                // are dropped. A match is replaced in place, so order is kept.
                livedata.value?.let { messages ->
                    val updatedMessage = messages.find { m -> m.id == it.message.id }
                    if (updatedMessage != null) {
                        livedata.i(messages.map { m ->
                            if (m == updatedMessage) it.message else m
                        })
                    }
                }
            }
            is ChatEventAdded -> {
                val messages = livedata.value
                val message = it.message
                // Appends only if no equal message is present. A null list drops the event.
                if (messages?.contains(message) == false)
                    livedata.i(ArrayList(messages).apply { add(message) })
            }
        }
    }
}
