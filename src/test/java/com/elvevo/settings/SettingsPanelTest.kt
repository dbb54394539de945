/*
 * Tests the settings panel that opens over the home screen. The panel shows the profile, the
 * stored course and the subscription as they change in Firestore, and its rows open screens,
 * links, a share chooser and sign-out. @Before signs in with email. openPanel opens home, taps the
 * action button and finds the panel among the nav host's children, and row reads a bound list row
 * by position. The tall screen qualifier lays out enough rows for the positions these tests tap,
 * up to 14.
 */
package com.elvevo.settings

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SessionPrefs
import com.elvevo.R
import com.elvevo.settings.ui.SettingsPanelFragment
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppDriver
import testing.idleMain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1200dp")
class SettingsPanelTest {
    /**
     * The same preferences file the app uses for course, subject and user type.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)

    @Before
    fun signIn() {
        runOnMain { FirebaseAuth.getInstance().signInWithEmailAndPassword("ana@correo.mx", "secreta1").await() }
    }

    private fun openPanel(): Pair<AppDriver, SettingsPanelFragment> {
        val app = AppDriver("elvevo://home")
        // Waiting until the top bar is shown makes sure home has finished loading before the
        // action button is tapped.
        app.waitUntil { app.view<View>(R.id.vTopBar).isShown }
        app.click(R.id.bttAction)
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.navHost) as NavHostFragment
        // single() fails if the panel did not open or opened twice.
        val panel = host.childFragmentManager.fragments.filterIsInstance<SettingsPanelFragment>().single()
        return app to panel
    }

    private fun SettingsPanelFragment.row(position: Int): View {
        val list = requireView().findViewById<RecyclerView>(R.id.vRecycler)!!
        // The view holder is null for a row that is not laid out, and the !! turns that into a
        // failure.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun panelShowsTheProfileLiveTheCourseAndTheRows() {
        prefs.edit().putString(SessionPrefs.PrefKey.COURSE_ID.name, "IPN").commit()
        val (app, panel) = openPanel()
        // Row 3 gets its label after the panel loads, so the test waits before reading rows 1 and
        // 3 to 6.
        app.waitUntil { panel.row(3).text(R.id.ttLabel).isNotEmpty() }
        assertEquals("Ana Pérez", panel.row(1).text(R.id.ttName))
        assertEquals("Aún no eres Premium :(", panel.row(1).text(R.id.ttUserType))
        assertEquals("IPN", panel.row(3).text(R.id.ttLabel))
        assertEquals(listOf("Comprar acceso", "Mis notas", "Cambiar universidad"), (4..6).map { panel.row(it).text(R.id.ttLabel) })

        val expiration = Date(System.currentTimeMillis() + 90L * 86_400_000)
        // Writing a GENIO subscription that expires in 90 days updates the panel live and shows
        // the expiry as "hasta dd/MM/yyyy".
        FirebaseFirestore.getInstance().collection("users").document("uid-ana").collection("subscriptions").document("UNIVERSITY")
            .set(mapOf("userType" to "GENIO", "expiration" to Timestamp(expiration)))
        app.waitUntil { panel.row(1).text(R.id.ttUserType) == "Eres Premium" }
        assertEquals("hasta " + SimpleDateFormat("dd/MM/yyyy", Locale.US).format(expiration), panel.row(1).text(R.id.ttExpirationDate))
        // The stored user type follows the subscription: a paying user's buy row does nothing.
        assertEquals("GENIO", prefs.getString(SessionPrefs.PrefKey.USER_TYPE.name, null))
        // With USER_TYPE stored as GENIO, the buy row does not navigate, so the destination stays
        // on classes.
        panel.row(4).performClick()
        idleMain()
        assertEquals(R.id.classesFragment, app.navController.currentDestination!!.id)
        // Setting the subscription back to FREE returns the panel to the non-premium text.
        FirebaseFirestore.getInstance().collection("users").document("uid-ana").collection("subscriptions").document("UNIVERSITY")
            .set(mapOf("userType" to "FREE"))
        app.waitUntil { panel.row(1).text(R.id.ttUserType) == "Aún no eres Premium :(" }
    }

    @Test
    fun rowsOpenTheirScreensAndLinks() {
        val (app, panel) = openPanel()
        // No course is set in this test, and row 3 reads UNAM once loaded.
        app.waitUntil { panel.row(3).text(R.id.ttLabel) == "UNAM" }
        // Rows 6, 7 and 11 start activities for their links, and row 13 starts a chooser that
        // wraps an ACTION_SEND intent.
        panel.row(6).performClick()
        assertEquals("elvevo://universities?navigateTo=back", app.nextStartedActivity()!!.dataString)
        panel.row(7).performClick()
        assertEquals("https://www.studyapp.example/", app.nextStartedActivity()!!.dataString)
        panel.row(11).performClick()
        assertEquals("https://m.me/examplepage", app.nextStartedActivity()!!.dataString)
        panel.row(13).performClick()
        val chooser = app.nextStartedActivity()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)

        // The notes row navigates to the notes screen and removes the panel.
        panel.row(5).performClick()
        idleMain()
        assertEquals(R.id.notesFragment, app.navController.currentDestination!!.id)
        assertFalse(panel.isAdded)

        val (buying, buyPanel) = openPanel()
        buying.waitUntil { buyPanel.row(3).text(R.id.ttLabel) == "UNAM" }
        // For a user who is not premium, the buy row opens the product screen.
        buyPanel.row(4).performClick()
        idleMain()
        assertEquals(R.id.productFragment, buying.navController.currentDestination!!.id)
    }

    @Test
    fun backOrATapOnTheDimmedBackgroundClosesThePanel() {
        val (app, panel) = openPanel()
        // Back closes only the panel; the activity does not finish.
        app.activity.onBackPressed()
        idleMain()
        assertFalse(panel.isAdded)
        assertFalse(app.activity.isFinishing)

        val (_, tapped) = openPanel()
        // A tap on the panel's root view, the dimmed background, also closes it.
        tapped.requireView().performClick()
        idleMain()
        assertFalse(tapped.isAdded)
    }

    @Test
    fun signOutAsksThenClearsTheSessionAndOpensTheStart() {
        // Course and subject are stored so the test can see sign-out clear them.
        prefs.edit().putString(SessionPrefs.PrefKey.COURSE_ID.name, "IPN").putString(SessionPrefs.PrefKey.SUBJECT_ID.name, "FISI").commit()
        val (app, panel) = openPanel()
        panel.row(14).performClick()
        idleMain()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleMain()
        assertEquals("uid-ana", FirebaseAuth.getInstance().currentUser!!.uid)

        panel.row(14).performClick()
        idleMain()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(prefs.getString(SessionPrefs.PrefKey.COURSE_ID.name, null))
        assertNull(prefs.getString(SessionPrefs.PrefKey.SUBJECT_ID.name, null))
        assertEquals("elvevo://start", app.nextStartedActivity()!!.dataString)
    }

    @Test
    fun notesListTheUsersNotes() {
        // Only the note document is written; the notes screen reads it from the user's notes
        // collection.
        FirebaseFirestore.getInstance().collection("users").document("uid-ana").collection("notes").document("n1")
            .set(mapOf("id" to "n1", "lessonTitle" to "La célula", "text" to "Repasar mitocondria"))
        val app = AppDriver("elvevo://notes")
        // The wait ends once the container holds two children, and then the note's title and text
        // are read.
        app.waitUntil { app.view<android.widget.LinearLayout>(R.id.vNotes).childCount == 2 }
        assertEquals("La célula", app.view<TextView>(R.id.ttLessonTitle).text.toString())
        assertEquals("Repasar mitocondria", app.view<TextView>(R.id.ttText).text.toString())
    }
}
