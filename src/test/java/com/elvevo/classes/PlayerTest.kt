/*
 * Checks the class player screen: its message and controls driven by the class document, the
 * embedded YouTube player, the free hour that counts down while playing, and fullscreen. Each test
 * signs in anonymously and writes its own class under a random id. The player's page is driven by
 * calling the YouTubePlayerBridge as the page would, and lastPlayerCall reads the last script the
 * player loaded into its WebView. Time passes by idling the main Looper for a set Duration. Watch
 * time saved when a screen is left lands in the user's schools document, where savedWatchTime
 * reads it.
 */
package com.elvevo.classes

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.di.player.SliderChangeListener
import com.elvevo.R
import com.elvevo.classes.ui.player.PlayerFragment
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppDriver
import testing.idleMain
import testing.runOnMain
import java.time.Duration
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class PlayerTest {
    private val classes = FirebaseFirestore.getInstance().collection("classes")
    /**
     * One day in milliseconds, used to date classes ahead or behind.
     */
    private val day = 86_400_000L

    @Before
    fun signIn() {
        runOnMain { FirebaseAuth.getInstance().signInAnonymously().await() }
    }

    /**
     * Writes a class dated daysFromNow days from now. A null videoId means the class has no video
     * yet.
     */
    private fun newClass(daysFromNow: Long, videoId: String?, title: String = "Clase de prueba"): String {
        val id = "test-" + UUID.randomUUID()
        classes.document(id).set(mapOf("id" to id, "title" to title, "subjectId" to "MATE", "season" to "TEST", "courses" to listOf("UNAM"),
            "date" to Timestamp(Date(System.currentTimeMillis() + daysFromNow * day)), "videoId" to videoId))
        return id
    }

    /**
     * Opens the player for classId, then reports the device online so the player's page loads.
     */
    private fun openClass(classId: String): AppDriver = AppDriver().apply {
        navController.navigate(R.id.newPlayerFragment, bundleOf("classId" to classId))
        connected()
    }

    /** The platform's word that the device is online, on which the player's page loads. */
    @Suppress("DEPRECATION")
    private fun connected() {
        idleMain()
        // Idling first lets the screen settle before the broadcast is sent; idling after lets it
        // handle the broadcast.
        RuntimeEnvironment.getApplication().sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        idleMain()
    }

    private fun AppDriver.text(id: Int) = view<TextView>(id).text.toString()

    private fun YouTubePlayerView.webView(): WebView {
        // Depth-first search of the view tree for the first WebView.
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return find(this)!!
    }

    /** The bridge the player's web page reports through, used here as the page would. */
    private fun AppDriver.bridge() = shadowOf(view<YouTubePlayerView>(R.id.vYouTubePlayer).webView()).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge

    /**
     * Player commands reach the page as loaded scripts, so the last URL lets a test match the
     * command text, such as pauseVideo or seekTo.
     */
    private fun AppDriver.lastPlayerCall() = shadowOf(view<YouTubePlayerView>(R.id.vYouTubePlayer).webView()).lastLoadedUrl

    /**
     * Runs the reports, then idles so the screen reacts before the next assertion.
     */
    private fun AppDriver.report(block: YouTubePlayerBridge.() -> Unit) {
        bridge().block()
        idleMain()
    }

    @Test
    fun aClassShowsTheStateOfItsDocumentLive() {
        // Two days ahead: the start message and background are shown, and the class chat is
        // embedded on its chat screen.
        val future = openClass(newClass(2, null))
        assertTrue(future.text(R.id.ttPlayerMessage).startsWith("La clase empieza el "))
        assertEquals(View.VISIBLE, future.view<View>(R.id.vPlayerBackground).visibility)
        val chat = future.fragment.childFragmentManager.findFragmentById(R.id.vChat) as NavHostFragment
        assertEquals(R.id.chatFragment, chat.navController.currentDestination!!.id)

        val id = newClass(-1, null)
        val past = openClass(id)
        // A past class with no video says the class will start shortly.
        assertEquals("La clase empezará en unos momentos", past.text(R.id.ttPlayerMessage))

        // Adding a videoId to the stored document switches the open screen on live. The player
        // stays invisible until the page reports ready, then becomes visible and loads that video.
        classes.document(id).set(runOnMain { classes.document(id).get().await() }.data!! + ("videoId" to "vid-replay"))
        past.waitUntil { past.view<View>(R.id.vYouTubePlayer).visibility == View.INVISIBLE }
        past.report { sendReady() }
        assertEquals(View.VISIBLE, past.view<View>(R.id.vYouTubePlayer).visibility)
        assertTrue(past.lastPlayerCall()!!.contains("vid-replay"))
        assertEquals("Clase de prueba", past.text(R.id.tvTitle))

        // An unknown id leaves play/pause hidden and the buffer shown.
        val missing = openClass("no-such-class")
        assertEquals(View.INVISIBLE, missing.view<View>(R.id.bttPlayPause).visibility)
        assertEquals(View.VISIBLE, missing.view<View>(R.id.vBuffer).visibility)
    }

    /**
     * The resource id that the icon's drawable was created from.
     */
    private fun AppDriver.icon(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    /**
     * Reports the page ready and checks the video was loaded. It then reports a 600 s video at 30
     * s and playing, so tests start from a known position.
     */
    private fun AppDriver.playing(videoId: String, title: String = "Clase de prueba"): AppDriver = apply {
        report { sendReady() }
        assertTrue(lastPlayerCall()!!.contains(videoId))
        report { sendVideoDuration("600"); sendVideoCurrentTime("30"); sendStateChange("PLAYING") }
    }

    @Test
    fun controlsPlayPauseStepLeaveAndOpenFullscreen() {
        val app = openClass(newClass(-1, "vid-controls", "Álgebra")).playing("vid-controls")
        // While playing, the button shows pause. A click sends pauseVideo, and only the PAUSED
        // report turns the icon back to play.
        assertEquals(R.drawable.ic_pause, app.icon(R.id.bttPlayPause))
        app.click(R.id.bttPlayPause)
        assertTrue(app.lastPlayerCall()!!.contains("pauseVideo"))
        app.report { sendStateChange("PAUSED") }
        assertEquals(R.drawable.ic_play, app.icon(R.id.bttPlayPause))

        // Both steps are 10 s from the last reported position, 30, not from the seek just sent:
        // rewind goes to 20, then forward goes to 40.
        app.click(R.id.bttRewind)
        assertTrue(app.lastPlayerCall()!!.contains("seekTo(20.0"))
        app.click(R.id.bttForward)
        assertTrue(app.lastPlayerCall()!!.contains("seekTo(40.0"))
        // Position reports move the slider without seeking; a drag by the user seeks.
        app.report { sendVideoCurrentTime("60") }
        val slider = app.view<com.google.android.material.slider.Slider>(R.id.vSlider)
        // 60 s of 600 s puts the slider at 0.1, and the last call is still the seek to 40, so a
        // reported position moves the slider without seeking.
        assertEquals(0.1f, slider.value, 0.001f)
        assertTrue(app.lastPlayerCall()!!.contains("seekTo(40.0"))
        // A change marked fromUser to 0.5 seeks to 0.5 × 600 = 300 s.
        SliderChangeListener(app.fragment as PlayerFragment).onValueChange(slider, 0.5f, true)
        idleMain()
        assertTrue(app.lastPlayerCall()!!.contains("seekTo(300.0"))

        // Fullscreen receives the video id, the position in ms (the last report of 60 s gives 60
        // 000) and the title.
        app.click(R.id.bttToggleFullscreen)
        assertEquals(R.id.fullscreenPlayerFragment, app.navController.currentDestination!!.id)
        val args = app.navController.currentBackStackEntry!!.arguments!!
        assertEquals("vid-controls", args.getString("videoId"))
        assertEquals(60_000L, args.getLong("position"))
        assertEquals("Álgebra", args.getString("title"))

        val other = openClass(newClass(-1, "vid-close"))
        // Closing the player returns to the classes list.
        other.click(R.id.bttClosePlayer)
        assertEquals(R.id.classesFragment, other.navController.currentDestination!!.id)
    }

    /**
     * Reads watchTime from the signed-in user's schools document.
     */
    private fun savedWatchTime() = runOnMain {
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("schools").document("elvevo").get().await()
    }.getLong("watchTime")!!

    @Test
    fun aFreeUserHasAnHourThatCountsWhilePlayingThenTheBuyDialogOpensOnce() {
        val app = openClass(newClass(-1, "vid-free")).playing("vid-free")
        // After 10 s of playing, 59:50 of the hour is left; the pattern allows anything from 59:40
        // to 59:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(app.text(R.id.bttBuy), Regex("Te quedan 59:[45][0-9] gratis. Compra tu acceso").matches(app.text(R.id.bttBuy)))

        // Leaving the screen saves the counted time as watch time, and stops the count.
        val viewModel = (app.fragment as PlayerFragment).viewModel
        // Back saves about 10 s of counted time, which the check allows as 9 000 to 11 000 ms.
        app.activity.onBackPressed()
        idleMain()
        val saved = savedWatchTime()
        assertTrue("$saved", saved in 9_000L..11_000L)
        val lastStatus = viewModel.accessStatus.value
        // Three more seconds of idling leave the same status object, so the count has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertSame(lastStatus, viewModel.accessStatus.value)

        val limited = openClass(newClass(-1, "vid-limit")).playing("vid-limit")
        // A full hour of playing opens the buy dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60))
        assertEquals(R.id.buyDialog, limited.navController.currentDestination!!.id)
        // Once the dialog is dismissed, the screen shows the end-of-free-hour message and pauses
        // the video.
        limited.navController.popBackStack()
        idleMain()
        assertEquals("Se terminó tu hora de clase gratis", limited.text(R.id.ttPlayerMessage))
        assertTrue(limited.lastPlayerCall()!!.contains("pauseVideo"))
        // A later PLAYING report does not open the dialog a second time.
        limited.report { sendStateChange("PLAYING") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(R.id.newPlayerFragment, limited.navController.currentDestination!!.id)
    }

    @Test
    fun aPaidUserHasNoLimit() {
        // A UNIVERSITY subscription with a userType is written before the screen opens.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("subscriptions").document("UNIVERSITY").set(mapOf("userType" to "GENIO"))
        val app = openClass(newClass(-1, "vid-paid")).playing("vid-paid")
        // 61 minutes of playing go by with no buy button and no dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        assertEquals(View.GONE, app.view<View>(R.id.bttBuy).visibility)
        assertEquals(R.id.newPlayerFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun fullscreenPlaysInLandscapeAndHandsThePositionBack() {
        val app = openClass(newClass(-1, "vid-full", "Química")).playing("vid-full", "Química")
        val playerPage = app.view<YouTubePlayerView>(R.id.vYouTubePlayer).webView()
        // Fullscreen builds its own view and page, turns the activity to landscape and shows the
        // title that was passed along.
        app.click(R.id.bttToggleFullscreen)
        // The player's view went with its screen's view, and its page with it.
        assertTrue(shadowOf(playerPage).wasDestroyCalled())
        connected()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.activity.requestedOrientation)
        assertEquals("Química", app.text(R.id.tvTitle))
        app.report { sendReady() }
        // The new page loads the video at 30 s, the position handed over.
        assertTrue(app.lastPlayerCall()!!.contains("vid-full"))
        assertTrue(app.lastPlayerCall()!!.contains("30"))
        app.report { sendVideoDuration("600"); sendVideoCurrentTime("598"); sendStateChange("PLAYING") }
        assertEquals(R.drawable.ic_pause, app.icon(R.id.bttPlayPause))
        // 50 minutes of playing pass in fullscreen and are counted there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(50))
        // Forward from 598 s stops at the 600 s end, and rewind from 3 s stops at 0.
        app.click(R.id.bttForward)
        assertTrue(app.lastPlayerCall()!!.contains("seekTo(600.0"))
        app.report { sendVideoCurrentTime("3") }
        app.click(R.id.bttRewind)
        assertTrue(app.lastPlayerCall()!!.contains("seekTo(0.0"))
        app.click(R.id.bttPlayPause)
        assertTrue(app.lastPlayerCall()!!.contains("pauseVideo"))

        // 45 s is the last position before back, and the returned player's page loads from it.
        app.report { sendVideoCurrentTime("45") }
        app.activity.onBackPressed()
        connected()
        assertEquals(R.id.newPlayerFragment, app.navController.currentDestination!!.id)
        app.report { sendReady() }
        assertTrue(app.lastPlayerCall()!!, app.lastPlayerCall()!!.contains("45"))

        // The fullscreen's 50 minutes were saved on leaving it, and the player counts them once.
        val saved = savedWatchTime()
        // 50 minutes is 3 000 000 ms, with 2 s allowed. That leaves 10 minutes of the hour, about
        // 09:5x after 2 more seconds of playing, and the buy dialog opens when they run out.
        assertTrue("$saved", saved in 3_000_000L..3_002_000L)
        app.report { sendStateChange("PLAYING") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(app.text(R.id.bttBuy), Regex("Te quedan 09:5[0-9] gratis. Compra tu acceso").matches(app.text(R.id.bttBuy)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertEquals(R.id.buyDialog, app.navController.currentDestination!!.id)
    }

    @Test
    fun leavingThePlayerSignedOutSavesNothingAndLeaves() {
        // While signed out there is no user to save watch time for.
        FirebaseAuth.getInstance().signOut()
        val app = openClass(newClass(-1, "vid-signed-out")).playing("vid-signed-out")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        var crash: Throwable? = null
        // Uncaught exceptions on the main thread are captured here instead of ending the run, and
        // the handler is put back afterwards. Leaving must throw nothing and end on the cover
        // screen.
        mainThread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            app.activity.onBackPressed()
            idleMain()
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertNull(crash)
        assertEquals(R.id.coverFragment, app.navController.currentDestination!!.id)
    }
}
