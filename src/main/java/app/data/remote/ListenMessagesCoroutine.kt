/*
 * Streams chat messages for one class into a ChatEvent channel, and backs
 * ChatRepository.listenMessages. It filters the shared chat path from getChatMessagesRef by
 * classId, turns added and changed children into OnAdded and OnChanged events, and ignores moves
 * and removals. On first attach the database reports each existing match as an added child, so
 * collectors receive current messages before live updates.
 */
package app.data.remote

import app.data.remote.ChatRepository.ChatEvent
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

@ExperimentalCoroutinesApi
suspend fun ProducerScope<ChatEvent>.listenMessagesBy(
    repository: ChatRepository,
    classId: String
) {
    val chatReference = repository.getChatMessagesRef()
    val query = chatReference
        .orderByChild("classId")
        .equalTo(classId)

    val listener = object : ChildEventListener {

        // trySend does not suspend; events are lost when the buffer is full.
        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            val message = snapshot.getValue(Message::class.java)!!
            trySend(ChatEvent.OnChanged(message))
        }

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            // Throws if a matching child has no value to read as a Message.
            val message = snapshot.getValue(Message::class.java)!!
            trySend(ChatEvent.OnAdded(message))
        }

        // A cancelled query ends the flow with its error.
        override fun onCancelled(error: DatabaseError) { close(error.toException()) }
        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) = Unit
        override fun onChildRemoved(snapshot: DataSnapshot) = Unit
    }

    query.addChildEventListener(listener)

    // Detach the listener once the channel is closed
    awaitClose { chatReference.removeEventListener(listener) }
}
