/*
 * Streams forum comments for one forum id into a ChatEvent channel, and backs
 * ChatRepository.listenComments inside callbackFlow. A Realtime Database query on
 * v3/messages/forum, filtered by forumId, feeds a child listener. The listener maps added and
 * changed snapshots to OnAdded and OnChanged and ignores moves and removals. The function suspends
 * in awaitClose, so the flow stays live until the collector cancels or the query is cancelled.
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
suspend fun ProducerScope<ChatEvent>.listenCommentsBy(
    repository: ChatRepository,
    forumId: String
) {
    val commentsRef = repository
        .database
        .reference
        .child("v3/messages/forum")

    val query = commentsRef
        .orderByChild("forumId")
        .equalTo(forumId)

    val listener = object : ChildEventListener {

        // trySend never suspends, so an event is dropped when the channel buffer is full.
        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            // The non-null assertion throws if the snapshot holds no value to read as a Message.
            val message = snapshot.getValue(Message::class.java)!!
            trySend(ChatEvent.OnChanged(message))
        }

        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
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
    awaitClose { commentsRef.removeEventListener(listener) }
}
