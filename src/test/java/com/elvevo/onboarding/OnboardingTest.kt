/*
 * Drives the onboarding screens under Robolectric through AppDriver: the cover, the university
 * picker with search, the name screen and a restart of the app. FirebaseAuth and the "session"
 * preferences are process-wide state, so tests that need a signed-out start call signOut first.
 * Tests that check stored choices read the same preferences file the app writes. Lists fill
 * asynchronously, so each step waits on the adapter's data before it asserts or taps.
 */
package com.elvevo.onboarding

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SessionPrefs
import app.universities.adapter.CourseAdapter
import com.elvevo.App
import com.elvevo.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testing.AppDriver
import testing.idleMain
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Reads the adapter's submitted list instead of the row views, so it sees every item even
     * before layout; the cast fails if the list uses another adapter.
     */
    private fun AppDriver.names(id: Int) = (view<RecyclerView>(id).adapter as CourseAdapter).currentList.map { it.name }

    private fun AppDriver.openUniversities(): AppDriver {
        // The list arrives asynchronously; picking or asserting before it is non-empty would read
        // an empty adapter.
        waitUntil { names(R.id.vRecyclerUniversities).isNotEmpty() }
        return this
    }

    @Test
    fun coverShowsTheBrandAndLeadsToThePickerOrToSignIn() {
        FirebaseAuth.getInstance().signOut()
        val app = AppDriver()
        assertEquals("Entra a la universidad", app.view<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Clases en vivo, videos y simuladores para tu examen de admisión", app.view<TextView>(R.id.tvSubtitle).text.toString())

        app.click(R.id.bttStart)
        // A fresh AppDriver in the next step checks the cover's other button from the same
        // starting state.
        assertEquals(R.id.universityFragment, app.navController.currentDestination!!.id)

        val other = AppDriver()
        other.click(R.id.bttAuth)
        assertEquals(R.id.loginFragment, other.navController.currentDestination!!.id)
    }

    @Test
    fun pickerListsPopularByIndexAndFiltersIgnoringAccentsAndCase() {
        FirebaseAuth.getInstance().signOut()
        val app = AppDriver()
        app.click(R.id.bttStart)
        app.openUniversities()
        // The popular row keeps its own order, while the full list is sorted ignoring case, so
        // UdeG comes before UNAM.
        assertEquals(listOf("IPN", "UNAM", "UAM"), app.names(R.id.vRecyclerPopular))
        assertEquals(listOf("BUAP", "IPN", "UAM", "UdeG", "UNAM"), app.names(R.id.vRecyclerUniversities))

        app.click(R.id.bttSearch)
        // An upper-case query without accents leaves three of the five entries, and the popular
        // list hides while a query is active.
        app.view<EditText>(R.id.etSearch).setText("AUTONOMA")
        app.waitUntil { app.names(R.id.vRecyclerUniversities).size == 3 }
        assertEquals(listOf("BUAP", "UAM", "UNAM"), app.names(R.id.vRecyclerUniversities))
        assertEquals(android.view.View.GONE, app.view<RecyclerView>(R.id.vRecyclerPopular).visibility)

        // Clearing empties the field, brings back all five entries and shows the popular list
        // again.
        app.click(R.id.bttClearSearch)
        app.waitUntil { app.names(R.id.vRecyclerUniversities).size == 5 }
        assertEquals("", app.view<EditText>(R.id.etSearch).text.toString())
        assertEquals(android.view.View.VISIBLE, app.view<RecyclerView>(R.id.vRecyclerPopular).visibility)

        app.click(R.id.bttBack)
        assertEquals(R.id.coverFragment, app.navController.currentDestination!!.id)
    }

    /**
     * findViewHolderForAdapterPosition returns null until the row is laid out, hence the wait;
     * idleMain then runs the work the click posts.
     */
    private fun AppDriver.pick(position: Int) {
        val list = view<RecyclerView>(R.id.vRecyclerUniversities)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleMain()
    }

    @Test
    fun pickingAUniversityStoresItAndGoesOnToTheNameOrHome() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("session", 0)
        // SUBJECT_ID is preset so the test can see that picking a university clears it.
        prefs.edit().putString(SessionPrefs.PrefKey.SUBJECT_ID.name, "FISI").apply()

        val app = AppDriver("elvevo://universities").openUniversities()
        // Position 4 in the sorted five is UNAM; without a navigateTo parameter the picker moves
        // on to the name screen.
        app.pick(4)
        assertEquals("UNAM", prefs.getString(SessionPrefs.PrefKey.COURSE_ID.name, null))
        assertNull(prefs.getString(SessionPrefs.PrefKey.SUBJECT_ID.name, null))
        assertEquals(R.id.nameFragment, app.navController.currentDestination!!.id)

        // With navigateTo=home the pick starts the home link as a new activity instead, so
        // position 0, BUAP, is checked through nextStartedActivity.
        val fromSettings = AppDriver("elvevo://universities?navigateTo=home").openUniversities()
        fromSettings.pick(0)
        assertEquals("BUAP", prefs.getString(SessionPrefs.PrefKey.COURSE_ID.name, null))
        assertEquals("elvevo://home", fromSettings.nextStartedActivity()!!.dataString)
    }

    @Test
    fun nameSignsInAnonymouslyWithThatNameAndOpensHome() {
        FirebaseAuth.getInstance().signOut()
        val app = AppDriver("elvevo://universities").openUniversities()
        app.pick(1)
        val name = app.view<TextInputEditText>(R.id.etFullName)
        name.setText("Lucía Gómez")
        // Sending IME_ACTION_DONE submits the name as the keyboard's done key would, and idleMain
        // lets the anonymous sign-in finish.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleMain()

        val user = FirebaseAuth.getInstance().currentUser!!
        assertTrue(user.isAnonymous)
        assertEquals("Lucía Gómez", user.displayName)
        assertEquals("elvevo://home", app.nextStartedActivity()!!.dataString)
    }

    @Test
    fun appStartReloadsTheSignedInUserAndOpensHome() {
        // Signs in on the main looper and keeps the uid. ShadowLog is cleared so the log search
        // below only sees output from this startup.
        val uid = runOnMain { FirebaseAuth.getInstance().signInAnonymously().await() }.user!!.uid
        ShadowLog.clear()
        (RuntimeEnvironment.getApplication() as App).onCreate()
        idleMain()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg == "Reloaded user $uid" })
        assertEquals(R.id.classesFragment, AppDriver().navController.currentDestination!!.id)
    }
}
