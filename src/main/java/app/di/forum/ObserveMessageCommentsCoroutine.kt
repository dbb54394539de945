/*
 * Keeps the view model's message list in sync with the comments on one parent message. The parent
 * becomes the first item, each added comment is appended, and each changed comment replaces its
 * earlier version. The collect suspends as long as the repository flow emits, and a flow error
 * becomes an Error view state.
 */
package app.di.forum

import app.data.remote.ChatRepository
import com.elvevo.classes.ui.forum.ForumViewModel
import com.elvevo.core.data.model.Message
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal suspend fun ForumViewModel.observeMessageComments(message: Message) {
  currentMessage = message
  messages.value = listOf(message)
  // A failed listen is reported on screen.
  val coroutine = repository.listenComments(message.id).catch { viewState.value = ForumViewState.Error(it) }
  coroutine.collect { event ->
    when (event) {
      is ChatRepository.ChatEvent.OnAdded -> {
        val value = messages.value
        // Skips comments already in the list by equality, so a repeated add does not duplicate a
        // row. A new list is assigned instead of mutating the old one.
        if (value != null && event.message !in value) {
          messages.value = ArrayList<Message>().apply {
            addAll(messages.value!!)
            add(event.message)
          }
        }
      }
      is ChatRepository.ChatEvent.OnChanged -> {
        // A change to a comment that is not in the list is dropped, and return@collect ends only
        // this event.
        val editedMessage = messages.value?.find { it.id == event.message.id } ?: return@collect
        // Replaces the element by equality; for example, [parent, A, B] with B edited becomes
        // [parent, A, B'].
        messages.value = messages.value?.map {
          if (it == editedMessage) {
            event.message
          }
          else {
            it
          }
        }.orEmpty().listIterator().asSequence().toCollection(ArrayList())
      }
    }
  }
}
