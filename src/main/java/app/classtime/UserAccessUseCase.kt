package app.classtime

import app.data.remote.user.UserRepositoryImpl
import app.domain.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserAccessUseCase(val userRepository: UserRepository) {
    var totalTimeInClass: Long = 0
    var unsavedTime: Long = 0
    var isTicking = false

    /** The class time used so far, emitted every second (availableClassTimeFlow). */
    fun getAvailableTime(): Flow<Long> = flow { availableClassTimeFlow(this, this@UserAccessUseCase) }

    suspend fun saveAttendance() {
        // Ticking stops first; time counted if it resumes while the save suspends stays unsaved.
        isTicking = false
        val userRepositoryImpl = userRepository as UserRepositoryImpl
        val GlobalUnsavedTime = unsavedTime
        userRepositoryImpl.saveWatchTime(GlobalUnsavedTime)
        // saveWatchTime reports its own failures and returns, so this always runs.
        totalTimeInClass += GlobalUnsavedTime
        unsavedTime -= GlobalUnsavedTime
    }
}
