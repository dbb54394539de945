/*
 * Checks the season, user and chat repositories under Robolectric against the default Firebase
 * instances, so the tests depend on what those instances hold. The season test expects documents
 * F2099, U2026 and AB2025, and the other two tests write their own data first.
 */
package app.data

import android.content.Context
import android.content.Intent
import app.classtime.UserAccessUseCase
import app.data.remote.ChatRepository
import app.data.remote.user.UserRepositoryImpl
import app.prefs.SessionPrefs
import app.seasons.repository.impl.SeasonRepositoryImpl
import com.elvevo.core.data.model.AppConfig
import com.elvevo.core.data.model.Message
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.runOnMain
import kotlinx.coroutines.tasks.await
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {
    private val firestore = FirebaseFirestore.getInstance()
    private val database = FirebaseDatabase.getInstance()
    /**
     * A separate "test" preferences file, so the app's "session" file is not touched.
     */
    private val prefs = SessionPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE))
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 86_400_000L

    @Test
    fun seasonsAreRenamedByPrefixAndTheLiveOneIsBeforeTheFirstNotStarted() {
        val repository = SeasonRepositoryImpl(firestore)
        val seasons = runOnMain { repository.getSeasons() }
        // The ids come back newest first, and each name swaps the letter prefix for a label and
        // keeps the year: U2026 becomes Universidades 2026.
        assertEquals(listOf("F2099", "U2026", "AB2025"), seasons.map { it.id })
        assertEquals(listOf("Curso 2099", "Universidades 2026", "Acredita-Bach 2025"), seasons.map { it.name })
        // F2099 has not started yet, so the live season is U2026, the one just before it.
        assertEquals("U2026", runOnMain { repository.getSeason() }.id)

        // Once every season has started, the latest one is live.
        val future = firestore.collection("seasons").document("F2099")
        val stored = runOnMain { future.get().await() }.data!!
        future.set(stored + ("startDate" to Timestamp(Date(System.currentTimeMillis() - day))))
        try {
            assertEquals("F2099", runOnMain { repository.getSeason() }.id)
        } finally {
            future.set(stored)
        }
    }

    @Test
    fun savingAttendanceAddsTheUnsavedTime() {
        // Signs in anonymously first, so the FirebaseAuth handed to the repository has a current
        // user.
        runOnMain { FirebaseAuth.getInstance().signInAnonymously().await() }
        val appConfig = AppConfig(name = "App", school = "UNAM", sendToHome = Intent(), sendToStart = Intent())
        val repository = UserRepositoryImpl(FirebaseCrashlytics.getInstance(), firestore, database, appConfig, FirebaseAuth.getInstance())
        val useCase = UserAccessUseCase(repository)
        // Two saves of 5,000 and 3,000 ms: each adds the unsaved time to the total and resets it,
        // so 5,000 + 3,000 = 8,000 both in memory and in the store, starting from zero for the new
        // user.
        useCase.unsavedTime = 5_000
        runOnMain { useCase.saveAttendance() }
        useCase.unsavedTime = 3_000
        runOnMain { useCase.saveAttendance() }

        assertEquals(8_000L, useCase.totalTimeInClass)
        assertEquals(0L, useCase.unsavedTime)
        assertEquals(8_000L, runOnMain { repository.getTotalTimeInClass() })
    }

    @Test
    fun chatMessagesLoadForOneClassOnly() {
        val repository = ChatRepository(prefs, database)
        val chat = repository.getChatMessagesRef()
        // m2 belongs to another class and must be left out; m1 and m3 check that timestamp and
        // responseCount survive the round trip.
        chat.child("m1").setValue(Message(id = "m1", classId = "algebra-1", message = "Hola", timestamp = 1))
        chat.child("m2").setValue(Message(id = "m2", classId = "quimica-2", message = "Otra clase"))
        chat.child("m3").setValue(Message(id = "m3", classId = "algebra-1", message = "¿Y la tarea?", responseCount = 2))

        val messages = runOnMain { repository.loadMessages("algebra-1") }
        assertEquals(listOf("m1", "m3"), messages.map { it.id })
        assertEquals(2, messages[1].responseCount)
        assertEquals(1L, messages[0].timestamp)
    }
}
