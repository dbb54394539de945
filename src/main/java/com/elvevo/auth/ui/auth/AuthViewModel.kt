package com.elvevo.auth.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.viewmodel.jobs.LoginAnonymously
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

/**
 * A view model that handles authentication of user
 */
@HiltViewModel
class AuthViewModel @Inject constructor(
    val auth: FirebaseAuth
) : ViewModel() {

    /**
     * Posted by this view model's jobs; observers get the read-only LiveData below.
     */
    internal val events: MutableLiveData<SingleEvent<UiState>> = MutableLiveData()
    val event: LiveData<SingleEvent<UiState>> = events

    /**
     * Sets the display name of the given user
     */
    suspend fun updateName(user: FirebaseUser?, name: String?) {
        val profileChangeRequest = UserProfileChangeRequest.Builder()
            .setDisplayName(name)
            .build()
        // A null user makes this a no-op. Otherwise it suspends until the profile update finishes,
        // and a failed update is rethrown here.
        user?.updateProfile(profileChangeRequest)?.await()
    }

    /**
     * Signs in anonymously with the given display name.
     */
    fun loginAnonymously(name: String) {
        viewModelScope.launch { LoginAnonymously(this@AuthViewModel, name)() }
    }

    sealed class UiState {
        object Loading : UiState()
        object Success : UiState()
        data class Error(val message: String) : UiState()
    }
}
