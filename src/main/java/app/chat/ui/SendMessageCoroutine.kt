/*
 * Checks and posts one chat message to the realtime database, reporting progress through the view
 * model's event stream. A signed-out user or blank text only gets an Error event, and nothing is
 * written. Otherwise a Loading event is sent and the text is tidied. A pushed key then names a new
 * child, the message is written there, and a server timestamp is set on that same child. Both
 * writes are awaited in order, so if the first throws, the timestamp write never runs.
 */
package app.chat.ui

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ServerValue
import com.elvevo.classes.ui.chat.ChatViewModel
import com.elvevo.core.data.model.Message
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

suspend fun sendMessageCoroutine(viewModel: ChatViewModel, text: String?, chatId: String) {
    FirebaseAuth.getInstance().run {
        if (currentUser == null) {
            viewModel.mutableEvents.setValue(
                SingleEvent(
                    ChatViewModel.UiState.Error(
                        "Inicia sesion para mandar mensajes"
                    )
                )
            )
        } else {
            if (text == null || text.isBlank()) {
                viewModel.mutableEvents.setValue(
                    SingleEvent(
                        ChatViewModel.UiState.Error(
                            "Escribe un mensaje"
                        )
                    )
                )
            } else {
                viewModel.mutableEvents.setValue(SingleEvent(ChatViewModel.UiState.Loading))

                // Trims spaces and control characters at both ends, collapses runs of spaces to
                // one, and caps runs of line breaks at two; for example "  hi   there\n\n\n\nok "
                // becomes "hi there\n\nok".
                val message =
                    text.trim { it <= ' ' }
                        .replace(Regex(" +"), " ")
                        .trim { it <= ' ' }
                        .replace(
                            Regex("\n\n+"), "\n\n"
                        )

                viewModel.chatRepository.getChatMessagesRef().apply {
                    val uid =
                        push().key!! // generamos el id primero para crear la referencia del mensaje
                    child(uid).apply {
                        setValue(
                            Message(
                                id = uid,
                                uid = FirebaseAuth.getInstance().currentUser?.uid,
                                classId = chatId,
                                userImage = FirebaseAuth.getInstance().currentUser?.photoUrl?.toString(),
                                name = FirebaseAuth.getInstance().currentUser?.displayName,
                                message = message,
                            )
                        ).await()
                        // This runs only after the body write completes, and the stored time comes
                        // from the server clock rather than the device clock.
                        child("timestamp").setValue(ServerValue.TIMESTAMP)
                            .await()
                    }
                }
            }
        }
    }
}
