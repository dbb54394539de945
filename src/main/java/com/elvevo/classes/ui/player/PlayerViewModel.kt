/*
 * Keeps the player screen's state: a media state that starts as Finished, and an access status
 * driven by a ticker. startTicker collects available-time values from userAccessUseCase and turns
 * each one into Hidden, Unavailable or a formatted time left. The ticker runs in its own
 * SupervisorJob scope rather than viewModelScope, so startTicker rebuilds that scope when it has
 * been cancelled, and onCleared cancels it. Attendance saving and class listening run in
 * viewModelScope instead.
 */
package com.elvevo.classes.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.SessionPrefs
import app.data.remote.ClassRepository
import app.util.AppUtilsKt.formatDuration
import app.classtime.UserAccessUseCase
import app.di.player.MediaViewState as MediaState
import app.di.player.PlayerUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.di.player.listenForChangesInClass
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlayerViewModel @Inject constructor(
    val classRepository: ClassRepository,
    private val preferences: SessionPrefs,
    val userAccessUseCase: UserAccessUseCase,
) : ViewModel() {

    val mutableState: MutableLiveData<MediaState> = MutableLiveData(MediaState.Finished)
    val state: LiveData<MediaState> = mutableState

    private val _accessStatus = MutableLiveData<PlayerUiState>()
    val accessStatus: LiveData<PlayerUiState> = _accessStatus
    var classTitle = ""
    var videoId = ""
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun clearAccessFlag() {
        if (userAccessUseCase.isTicking) {
            userAccessUseCase.isTicking = false
        }
    }

    /**
     * Returns the Job from viewModelScope, so the save is cancelled if the ViewModel is cleared
     * first.
     */
    fun saveAttendance() =
        viewModelScope.launch {
            userAccessUseCase.saveAttendance()
        }

    fun startTicker() {
        // A cancelled scope starts no new coroutines, so after onCleared, or with no Job in the
        // context, the ticker gets a fresh scope.
        if (scope.coroutineContext[Job]?.isCancelled ?: true) {
            scope.cancel()
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        // Runs on Main because LiveData.value may only be set from the main thread.
        scope.launch(Dispatchers.Main) {
            userAccessUseCase.getAvailableTime().collect { time ->
                // one hour in milliseconds
                val availableTime = 3_600_000L - time
                // For example, with time = 3_000_000 the result is 600_000, which is positive, so
                // the user sees formatDuration(600000). With time of 3_600_000 or more, no time is
                // available.
                val timeAvailable = availableTime > 0
                // Any user type other than "FREE" hides the access status, whatever time is left.
                if (preferences.userType != "FREE") {
                    // Hidden and Unavailable are set only on a change, so observers are not
                    // notified again on every tick. UpdateAvailableTime is set on every emission.
                    if (_accessStatus.value !is PlayerUiState.Hidden) {
                        _accessStatus.value = PlayerUiState.Hidden
                    }
                } else if (timeAvailable.not()) {
                    if (_accessStatus.value !is PlayerUiState.Unavailable) {
                        _accessStatus.value = PlayerUiState.Unavailable
                    }
                } else {
                    _accessStatus.value =
                        PlayerUiState.UpdateAvailableTime(
                            formatDuration(availableTime)
                        )
                }
            }
        }
    }

    var lastTick = 0L

    /** Follows the class with the given id: its media state, live. */
    fun start(classId: String) {
        viewModelScope.launch { listenForChangesInClass(classId) }
    }

    override fun onCleared() {
        // The ticker's scope is not viewModelScope, so it stops here with the screen.
        scope.cancel()
    }
}
