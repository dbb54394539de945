package com.elvevo.classes.ui.chat

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.Message
import com.elvevo.core.data.model.SingleEvent
import app.data.remote.ChatRepository
import kotlinx.coroutines.launch

class ChatViewModel @ViewModelInject constructor(
    private val chatRepository: ChatRepository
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
    private val mutableEvents: MutableLiveData<SingleEvent<UiState>> = MutableLiveData()
    /**
     * States are wrapped in SingleEvent so each one is meant to be handled once.
     */
    val events: LiveData<SingleEvent<UiState>> = mutableEvents

    /**
     * Starts loading the messages of the class with the given id
     */
    fun observeForMessage(classId: String) {
        // Runs in viewModelScope, so the load is cancelled when this view model is cleared. Each
        // call starts its own load, and whichever finishes last sets the list.
        viewModelScope.launch {
            mutableMessages.value = chatRepository.getMessages(classId)
        }
    }

    /**
     * UiState used as the current state of the data currently on the page
     */
    sealed class UiState {
        object Loading : UiState()
        data class OnError(val message: String) : UiState()
    }
}
