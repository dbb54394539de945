package app.data.remote

import app.data.remote.ChatRepository.ChatEvent
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import l.d.c.p.c
import l.d.c.p.d

/**
 * Emits forum comment events for forumId until the channel closes.
 */
@ExperimentalCoroutinesApi
suspend fun ProducerScope<ChatEvent>.listenCommentsBy(
    repository: ChatRepository,
    forumId: String
) {
    val commentsRef = repository
        .database
        .b()
        .j("v3/messages/forum")

    val query = commentsRef
        .e("forumId")
        .b(forumId)

    val listener = object : l.d.c.p.a {

        // offer never suspends, so an event is dropped when the channel buffer is full.
        override fun b(snapshot: c, previousChildName: String?) {
            // A snapshot that maps to null throws from inside the callback.
            val message = l.d.c.p.t.d1.p.a.b(snapshot.a_4.i.getValue(), Message::class.java)!!
            offer(ChatEvent.OnChanged(message))
        }

        override fun d(snapshot: c, previousChildName: String?) {
            val message = l.d.c.p.t.d1.p.a.b(snapshot.a_4.i.getValue(), Message::class.java)!!
            offer(ChatEvent.OnAdded(message))
        }

        // Errors are swallowed and the channel stays open.
        override fun a(error: d) = Unit
        override fun c(snapshot: c, previousChildName: String?) = Unit
        override fun e(snapshot: c) = Unit
    }

    query.a(l.d.c.p.t.b(query.a_4, listener, query.d()))

    // Detach the listener once the channel is closed
    awaitClose { commentsRef.g(l.d.c.p.t.b(commentsRef.a_4, listener, commentsRef.d())) }
}
