package app.classtime

import app.data.remote.user.UserRepositoryImpl
import app.domain.repository.UserRepository

class UserAccessUseCase(val userRepository: UserRepository) {
    var totalTimeInClass: Long = 0
    var unsavedTime: Long = 0
    var isTicking = false

    suspend fun saveAttendance() {
        // Ticking stops first, so the flow adds no time while the save suspends.
        isTicking = false
        val userRepositoryImpl = userRepository as UserRepositoryImpl
        val GlobalUnsavedTime = unsavedTime
        userRepositoryImpl.saveWatchTime(GlobalUnsavedTime)
        // Runs only if the save returns; if it throws, unsavedTime is kept and the total is
        // unchanged.
        totalTimeInClass += unsavedTime
        unsavedTime = 0
    }
}
