package app.data.remote

import app.prefs.SessionPrefs
import com.elvevo.core.data.model.Message
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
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
