package app.classtime

import app.data.remote.user.UserRepositoryImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits the total class time every second, adding a second of unsaved time while ticking.
suspend fun availableClassTimeFlow(collector: FlowCollector<Long>, userAccessUseCase: UserAccessUseCase) {
    // Loads the stored total, and the cast throws unless userRepository is a
    // UserRepositoryImpl.
    userAccessUseCase.totalTimeInClass = (userAccessUseCase.userRepository as UserRepositoryImpl).getTotalTimeInClass()
    // Runs until the collecting coroutine is cancelled, and delay is where that cancellation
    // lands.
    while (true) {
        // Each time ticking starts with nothing unsaved, the stored total is loaded again, so
        // time saved by another screen (fullscreen) counts here once.
        if (userAccessUseCase.isTicking && userAccessUseCase.unsavedTime == 0L) {
            userAccessUseCase.totalTimeInClass = (userAccessUseCase.userRepository as UserRepositoryImpl).getTotalTimeInClass()
        }
        if (userAccessUseCase.isTicking) userAccessUseCase.unsavedTime = userAccessUseCase.unsavedTime + 1000
        // Example: 60000 saved plus 3000 unsaved emits 63000.
        val totalTotalTimeInClass = userAccessUseCase.totalTimeInClass + userAccessUseCase.unsavedTime
        collector.emit(totalTotalTimeInClass)
        delay(1000)
    }
}
