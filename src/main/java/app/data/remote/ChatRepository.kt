package app.data.remote

import app.prefs.SessionPrefs
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.tasks.await
import l.d.c.p.c
import l.d.c.p.f
import l.d.c.p.i
import l.d.c.p.t.y_2

data class ChatRepository(var preferencesRepo: SessionPrefs, val database: i) {
    sealed class ChatEvent  {
        data class OnAdded(val message: Message): ChatEvent()
        data class OnChanged(val message: Message): ChatEvent()
    }

    /**
     * Also used by listenMessagesBy, so both read the same chat path.
     */
    fun getChatMessagesRef(): f {
        return database
            .b()
            .j("v3/messages/chat")
    }

    suspend fun loadMessages(classId: String): List<Message> {
        val query = getChatMessagesRef()
            .e("classId")
            .b(classId)
        // One-time fetch of the query, scheduled on the database repo
        val repo = query.a_4
        val source = l.d.a.c.m.h<c>()
        repo.p(y_2(repo, query, source))
        // Suspends until source completes; a failed task rethrows here.
        val response = source.a_4.await()
        // Any child that maps to null throws, failing the whole list.
        return l.d.c.p.b(response, response.a_4.iterator())
            .map { snapshot ->
                l.d.c.p.t.d1.p.a.b(snapshot.a_4.i.getValue(), Message::class.java)!!
            }
    }
}
