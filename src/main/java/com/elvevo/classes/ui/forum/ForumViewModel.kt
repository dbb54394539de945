package com.elvevo.classes.ui.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.forum.ForumViewState
import app.data.remote.ChatRepository
import com.elvevo.core.data.model.Message

/**
 * message is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
class ForumViewModel(private val chatRepository: ChatRepository) : ViewModel() {
    val stateLiveData: LiveData<ForumViewState> get() = state
    val state = MutableLiveData<ForumViewState>()

    lateinit var message: Message


    val messagesLiveData: LiveData<List<Message>> get() = messages
    val messages = MutableLiveData<List<Message>>()

}
