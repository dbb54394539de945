/*
 * Holds the Firebase auth and Crashlytics instances that Hilt injects, plus the screen state for
 * the anonymous screen.
 */
package com.elvevo.auth.ui.anonymous

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.auth.anonymous.AnonymousViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AnonymousViewModel @Inject constructor(
    val auth: FirebaseAuth,
    val crashlytics: FirebaseCrashlytics
) : ViewModel() {
    /**
     * Public, so the fragment writes the state directly; state is the same object typed as
     * read-only LiveData.
     */
    val mutableState = MutableLiveData<AnonymousViewState>()
    val state: LiveData<AnonymousViewState> = mutableState
}
