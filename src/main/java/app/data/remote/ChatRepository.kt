package app.data.remote

import app.prefs.SessionPrefs
import com.elvevo.core.data.model.Message
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

data class ChatRepository(var preferencesRepo: SessionPrefs, val database: FirebaseDatabase) {
    sealed class ChatEvent  {
        data class OnAdded(val message: Message): ChatEvent()
        data class OnChanged(val message: Message): ChatEvent()
    }

    /**
     * Also used by listenMessagesBy, so both read the same chat path.
     */
    fun getChatMessagesRef(): DatabaseReference {
        return database
            .reference
            .child("v3/messages/chat")
    }

    /** The chat's message events (added, changed) for the class with the given id, live. */
    fun listenMessages(classId: String): Flow<ChatEvent> = callbackFlow { listenMessagesBy(this@ChatRepository, classId) }

    /** The forum's comment events (added, changed) for the message with the given id, live. */
    fun listenComments(forumId: String): Flow<ChatEvent> = callbackFlow { listenCommentsBy(this@ChatRepository, forumId) }

    suspend fun loadMessages(classId: String): List<Message> {
        val query = getChatMessagesRef()
            .orderByChild("classId")
            .equalTo(classId)
        // Suspends until the one-time fetch completes; a failed task rethrows here.
        val response = query.get().await()
        // Any child that maps to null throws, failing the whole list.
        return response.children
            .map { snapshot ->
                snapshot.getValue(Message::class.java)!!
            }
    }
}
