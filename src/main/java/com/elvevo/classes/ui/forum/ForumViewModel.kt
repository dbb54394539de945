/*
 * Holds the forum screen's state: the view state and message list, each in a MutableLiveData read
 * through a LiveData getter, plus the message currently being viewed.
 */
package com.elvevo.classes.ui.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di.forum.ForumViewState
import app.data.remote.ChatRepository
import com.elvevo.core.data.model.Message
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * currentMessage is lateinit, so reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
@HiltViewModel
class ForumViewModel @Inject constructor(val repository: ChatRepository) : ViewModel() {
    /**
     * Observers use this read-only view; only viewState itself can be updated.
     */
    val stateLiveData: LiveData<ForumViewState> get() = viewState
    val viewState = MutableLiveData<ForumViewState>()

    lateinit var currentMessage: Message


    /**
     * Same pattern: the fragment observes this getter while messages holds the list.
     */
    val messagesLiveData: LiveData<List<Message>> get() = messages
    val messages = MutableLiveData<List<Message>>()

}
