/*
 * Posts a reply to the current forum message. It rejects signed-out users and blank text with a
 * snackbar, emits Sent, writes the reply under a newly pushed key, and then sets its server
 * timestamp. Both writes are awaited in order, so a failed write throws out of this suspend
 * function.
 */
package app.di.forum

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.elvevo.classes.ui.forum.ForumViewModel
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.tasks.await

internal suspend fun ForumViewModel.sendMessage(text: String?) {
  val user = FirebaseAuth.getInstance().currentUser
  if (user == null) {
    viewState.value = ForumViewState.Snackbar("Inicia sesion para mandar mensajes")
    return
  }
  if (text.isNullOrBlank()) {
    viewState.value = ForumViewState.Snackbar("Escribe un mensaje")
    return
  }
  // Sent is emitted before writing, so the input clears and the list scrolls even if a write later
  // fails.
  viewState.value = ForumViewState.Sent
  val forumRef = repository.database.reference.child("v3/messages/forum")
  // push() creates the key on the client, and the same key is stored as the message id.
  val key = forumRef.push().key!!
  // The reply points back to its parent through fields copied from currentMessage, which
  // observeMessageComments sets.
  forumRef.child(key).setValue(Message(id = key,
                                       name = FirebaseAuth.getInstance().currentUser?.displayName,
                                       respondToUid = currentMessage.uid,
                                       forumId = currentMessage.id,
                                       classId = currentMessage.classId,
                                       userImage = FirebaseAuth.getInstance().currentUser?.photoUrl?.toString(),
                                       message = text.trim())).await()
  // This second write lets the server fill in its own time, so the message briefly exists without
  // a timestamp.
  forumRef.child(key).child("timestamp").setValue(ServerValue.TIMESTAMP).await()
}
