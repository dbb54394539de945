package com.elvevo.auth.ui.auth

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.tasks.await

/**
 * A view model that handles authentication of user
 */
class AuthViewModel @ViewModelInject constructor(
    val auth: FirebaseAuth
) : ViewModel() {

    /**
     * Kept private so only this view model posts states; observers get the read-only LiveData
     * below.
     */
    private val events: MutableLiveData<SingleEvent<UiState>> = MutableLiveData()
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

    sealed class UiState {
        object Loading : UiState()
        object Success : UiState()
        data class OnError(val message: String) : UiState()
    }
}
