/*
 * Wraps one MainActivity started through Robolectric and reaches into its NavHostFragment for the
 * screen on show, so tests can find views, click, type and read snackbars. The getters are
 * recomputed on every access, so after a navigation they follow the new destination. Actions that
 * post work idle the main looper afterwards. waitUntil and snackbar keep running the looper until
 * the wanted state appears.
 */
package testing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.MainActivity
import com.elvevo.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity as the launcher does, or at a deep link, and reads its screens. */
class AppDriver(deepLink: String? = null) {
    /**
     * A null intent lets Robolectric build its default launch intent, and the looper is idled
     * before the constructor returns.
     */
    val activity: MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        deepLink?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
    ).setup().get().also { idleMain() }

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment

    val navController: NavController get() = navHost.navController

    val fragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!

    fun click(id: Int) {
        view<View>(id).performClick()
        idleMain()
    }

    /** Runs the main looper until [condition] holds (list diffs finish on a background thread). */
    fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "Timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun nextStartedActivity(): Intent? = shadowOf(activity).nextStartedActivity

    fun type(id: Int, text: String) = view<android.widget.TextView>(id).setText(text)

    private var lastSnackbar: String? = null

    /** The text of the newest snackbar on screen, once the one before it has made way. */
    fun snackbar(): String? {
        fun texts(view: View): List<String> = when {
            view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as android.widget.TextView).text.toString())
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Tries up to 20 steps of 100 ms of looper time. It returns once exactly one snackbar text
        // shows and it differs from the last one returned, so a message still on screen isn't
        // reported twice. Otherwise it falls back to the last text found, or null.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            texts(activity.window.decorView).singleOrNull()?.takeIf { it != lastSnackbar }?.let { lastSnackbar = it; return it }
        }
        return texts(activity.window.decorView).lastOrNull().also { lastSnackbar = it }
    }
}
