/*
 * Checks the home list of classes against the class and season documents stored in Firestore. The
 * default time zone is set to UTC before each test and restored after it, so hour and day labels
 * drawn from stored timestamps are the same on any machine. The helpers read rows through
 * ClassViewHolder bindings once the list has view holders. Tests that change stored documents
 * restore them in a finally block, so later tests see the data unchanged.
 */
package com.elvevo.classes

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modules.classes.binding.ItemSeasonBinding
import app.season.loader.SeasonViewHolder
import app.ui.binding.ItemClassBinding
import com.elvevo.R
import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.LoadingState
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppDriver
import testing.idleMain
import testing.runOnMain
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class HomeTest {
    /**
     * The machine's own zone, kept so it can be restored after each test.
     */
    private val timeZone = TimeZone.getDefault()

    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restoreTimeZone() = TimeZone.setDefault(timeZone)

    private val AppDriver.list get() = view<RecyclerView>(R.id.vRecycler)

    private fun AppDriver.rows(): List<ItemClassBinding> {
        // Waits for the first row's holder, or for an empty list, which has no holder to wait for.
        waitUntil { list.adapter!!.itemCount == 0 || list.findViewHolderForAdapterPosition(0) != null }
        // Positions with no holder are dropped, so only bound rows are returned.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
            .map { (it as app.di.classes.ClassViewHolder).binding }
    }

    private fun AppDriver.titles() = rows().map { it.ttTitle.text.toString() }

    /**
     * Opens the home deep link and waits until at least one class is listed.
     */
    private fun home() = AppDriver("elvevo://home").apply { waitUntil { list.adapter!!.itemCount > 0 } }

    @Test
    fun homeListsTheLiveSeasonClassesOfTheCourseByDate() {
        val app = home()
        assertEquals(View.GONE, app.view<View>(R.id.vLoading).visibility)
        // Rows follow the class dates.
        assertEquals(listOf("Álgebra: ecuaciones lineales", "Química: enlaces químicos", "Biología: la célula", "Física: cinemática"), app.titles())
        val rows = app.rows()
        assertEquals(listOf("Matemáticas", "Química", "Biología", "Física"), rows.map { it.ttSubjectName.text.toString() })
        // Times read in UTC because utc() set the default zone.
        assertEquals(listOf("3:00 PM", "6:30 PM", "3:00 PM", "4:00 PM"), rows.map { "${it.ttHour.text} ${it.ttTimePeriod.text}" })
        // The day and month show only on the first class of each day.
        assertEquals(listOf(true, false, true, true), rows.map { it.ttDay.visibility == View.VISIBLE })
        assertEquals("20 Ene", "${rows[0].ttDay.text} ${rows[0].ttMonth.text}")
        // The last class is drawn at 0.6 alpha and the others are fully opaque.
        assertEquals(listOf(1f, 1f, 1f, .6f), rows.map { it.root.alpha })

        val document = FirebaseFirestore.getInstance().collection("classes").document("U26-03")
        val stored = runOnMain { document.get().await() }.data!!
        // Changing one field of a stored class reaches the open list without reopening it.
        document.set(stored + ("title" to "Biología: la célula (repaso)"))
        try {
            app.waitUntil { app.titles().contains("Biología: la célula (repaso)") }
        } finally {
            // Restored even when the wait fails.
            document.set(stored)
        }
    }

    @Test
    fun seasonPickerListsSeasonsAndChangesTheSeasonShown() {
        val app = home()
        val topBarTitle = app.view<TextView>(R.id.ttTitle)
        assertEquals("Universidades 2026", topBarTitle.text.toString())

        // Kept to reach seasonDialog and viewModel directly.
        val fragment = app.fragment as ClassesFragment
        fun pickSeason(position: Int) {
            // Tapping the top-bar title opens the season dialog.
            app.click(R.id.vTitle)
            val seasons = fragment.seasonDialog.binding!!.secondaryList
            // The dialog lists 5 rows; this waits until the wanted position is laid out.
            app.waitUntil { seasons.adapter!!.itemCount == 5 && seasons.findViewHolderForAdapterPosition(position) != null }
            // Only when position 4 is picked are rows 2 to 4 checked: their titles and the date
            // range of the current season.
            if (position == 4) {
                val items = (2..4).map { (seasons.findViewHolderForAdapterPosition(it) as SeasonViewHolder).binding!! }
                assertEquals(listOf("Curso 2099", "Universidades 2026", "Acredita-Bach 2025"), items.map { it.ttTitle.text.toString() })
                assertEquals("Ene 12 - Dic 18", items[1].ttDates.text.toString())
            }
            seasons.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idleMain()
        }

        // Position 4 switches the season: the list, the top bar and the dialog all follow.
        pickSeason(4)
        app.waitUntil { app.titles() == listOf("Español: comprensión lectora") }
        assertFalse(fragment.seasonDialog.isAdded)
        assertEquals("Acredita-Bach 2025", topBarTitle.text.toString())

        // Picking the season already shown only closes the dialog and keeps the same job, so no
        // new listening starts.
        val listening = fragment.viewModel.job
        pickSeason(4)
        app.waitUntil { !fragment.seasonDialog.isAdded }
        assertSame(listening, fragment.viewModel.job)
    }

    @Test
    fun withNoSeasonsStoredHomeReportsAnErrorInsteadOfCrashing() {
        // The Firestore instance's documents keyed by path, edited directly to remove every
        // season.
        val documents = FirebaseFirestore.getInstance().documents
        val seasons = documents.filterKeys { it.startsWith("seasons/") }
        seasons.keys.forEach { documents.remove(it) }
        try {
            val app = AppDriver("elvevo://home")
            // With no seasons, the view model must reach OnError rather than fail.
            app.waitUntil { (app.fragment as ClassesFragment).viewModel.loadingStateLiveData.value is LoadingState.OnError }
        } finally {
            // The removed seasons are put back even when the wait fails.
            documents.putAll(seasons)
        }
    }

    @Test
    fun tappingAClassOpensThePlayerWithItsId() {
        val app = home()
        // The second row opens the player with that class's id as classId.
        app.rows()[1].root.performClick()
        idleMain()
        assertEquals(R.id.newPlayerFragment, app.navController.currentDestination!!.id)
        assertEquals("U26-02", app.navController.currentBackStackEntry!!.arguments!!.getString("classId"))
    }
}
