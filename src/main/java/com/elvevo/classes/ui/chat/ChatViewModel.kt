package com.elvevo.classes.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.Message
import com.elvevo.core.data.model.SingleEvent
import app.data.remote.ChatRepository
import app.chat.ui.observeChatMessages
import app.chat.ui.sendMessageCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    val chatRepository: ChatRepository
) : ViewModel() {

    /**
     * Live data of a list of messages currently in the chat room
     */
    val mutableMessages: MutableLiveData<List<Message>> = MutableLiveData()
    /**
     * Read-only view of mutableMessages for observers.
     */
    val messages: LiveData<List<Message>> = mutableMessages

    /**
     * Live data of the current event that is changing on the page
     */
    val mutableEvents: MutableLiveData<SingleEvent<UiState>> = MutableLiveData()
    /**
     * States are wrapped in SingleEvent so each one is meant to be handled once.
     */
    val events: LiveData<SingleEvent<UiState>> = mutableEvents

    /**
     * Starts loading the messages of the class with the given id
     */
    fun observeForMessage(classId: String) {
        // Runs in viewModelScope, so the load and the live updates after it are cancelled when
        // this view model is cleared. Each call starts its own load, and whichever finishes last
        // sets the list.
        viewModelScope.launch {
            observeChatMessages(this@ChatViewModel, classId)
        }
    }

    /**
     * Sends the text to the chat with the given id
     */
    fun sendMessage(text: String?, chatId: String) {
        viewModelScope.launch { sendMessageCoroutine(this@ChatViewModel, text, chatId) }
    }

    /**
     * UiState used as the current state of the data currently on the page
     */
    sealed class UiState {
        object Loading : UiState()
        data class Error(val message: String) : UiState()
    }
}
