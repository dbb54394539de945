/*
 * Launches MainActivity through Robolectric and lets the main looper settle. It then prints each
 * visible non-blank text of the window's view tree and draws that same tree into a PNG. Both reads
 * come after setup() and idleMain(), so layout has run and queued listener calls have landed.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elvevo.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.idleMain
import java.io.File

/**
 * The app's start in its host (Robolectric): boots App, launches MainActivity over the stand-ins
 * seeded from stubs/seed.json, prints the first screen's texts and writes target/screenshot.png.
 * Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Walks the tree depth-first in child order. A view that isn't VISIBLE drops its whole
     * subtree, because that check comes before the type tests.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()
        val root = activity.window.decorView
        texts(root).filter { it.isNotBlank() }.forEach { println("[screen] $it") }
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[screen] screenshot: target/screenshot.png")
    }
}
