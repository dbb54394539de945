package app.data.remote

import app.data.remote.ChatRepository.ChatEvent
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import l.d.c.p.c
import l.d.c.p.d

/**
 * Emits chat events for classId until the channel closes.
 */
@ExperimentalCoroutinesApi
suspend fun ProducerScope<ChatEvent>.listenMessagesBy(
    repository: ChatRepository,
    classId: String
) {
    // Same path and classId filter as loadMessages, so live events match the initial load.
    val chatReference = repository.getChatMessagesRef()
    val query = chatReference
        .e("classId")
        .b(classId)

    val listener = object : l.d.c.p.a {

        // offer does not suspend; events are lost when the buffer is full.
        override fun b(snapshot: c, previousChildName: String?) {
            val message = l.d.c.p.t.d1.p.a.b(snapshot.a_4.i.getValue(), Message::class.java)!!
            offer(ChatEvent.OnChanged(message))
        }

        override fun d(snapshot: c, previousChildName: String?) {
            val message = l.d.c.p.t.d1.p.a.b(snapshot.a_4.i.getValue(), Message::class.java)!!
            offer(ChatEvent.OnAdded(message))
        }

        // Errors are ignored, leaving the channel open.
        override fun a(error: d) = Unit
        override fun c(snapshot: c, previousChildName: String?) = Unit
        override fun e(snapshot: c) = Unit
    }

    query.a(l.d.c.p.t.b(query.a_4, listener, query.d()))

    // Detach the listener once the channel is closed
    awaitClose { chatReference.g(l.d.c.p.t.b(chatReference.a_4, listener, chatReference.d())) }
}
