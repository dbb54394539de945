/*
 * Lets tests call suspend code synchronously. The block starts unconfined on the calling thread,
 * so it runs until its first suspension. The main looper is then pumped until the block finishes,
 * or fails after 10 s of wall-clock time.
 */
package testing

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs a suspending block on the test's main thread, running the main looper (where Firebase
 * answers and listeners arrive) until the block ends.
 */
fun <T> runOnMain(block: suspend () -> T): T {
    val result = GlobalScope.async(Dispatchers.Unconfined) { block() }
    val deadline = System.currentTimeMillis() + 10_000
    while (!result.isCompleted) {
        check(System.currentTimeMillis() < deadline) { "Timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1)
    }
    // getCompleted rethrows the block's exception, so a failure inside the block fails the test
    // here.
    @Suppress("EXPERIMENTAL_API_USAGE")
    return result.getCompleted()
}

/** Runs what the main looper holds now: listener calls posted by the Firebase stand-ins. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()
