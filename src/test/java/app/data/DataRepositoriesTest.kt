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
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {
    private val firestore = FirebaseFirestore.getInstance()
    private val database = FirebaseDatabase.getInstance()
    private val prefs = SessionPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE))
    private val day = 86_400_000L

    private fun season(id: String, name: String, startsInDays: Long) = firestore.collection("seasons").document(id)
        .set(mapOf("id" to id, "name" to name, "startDate" to Timestamp(Date(System.currentTimeMillis() + startsInDays * day))))

    @Test
    fun seasonsAreRenamedByPrefixAndTheLiveOneHasStartedLast() {
        season("UP1", "Curso 1", -300)
        season("AB2", "Curso 2", -100)
        season("C3", "Curso 3", 50)
        season("C4", "Curso 4", 200)
        val repository = SeasonRepositoryImpl(firestore)

        val seasons = runOnMain { repository.getSeasons() }
        assertEquals(listOf("C4", "C3", "AB2", "UP1"), seasons.map { it.id })
        assertEquals(listOf("Curso 4", "Curso 3", "Acredita-Bach 2", "Universidades 1"), seasons.map { it.name })
        assertEquals("AB2", runOnMain { repository.getSeason() }.id)

        firestore.collection("seasons").document("C3").set(mapOf("id" to "C3", "name" to "Curso 3", "startDate" to Timestamp(Date(0))))
        firestore.collection("seasons").document("C4").set(mapOf("id" to "C4", "name" to "Curso 4", "startDate" to Timestamp(Date(System.currentTimeMillis() - day))))
        assertEquals("C4", runOnMain { repository.getSeason() }.id)
    }

    @Test
    fun savingAttendanceAddsTheUnsavedTime() {
        runOnMain { FirebaseAuth.getInstance().signInAnonymously() }
        val appConfig = AppConfig(name = "App", school = "UNAM", sendToHome = Intent(), sendToStart = Intent())
        val repository = UserRepositoryImpl(FirebaseCrashlytics.getInstance(), firestore, database, appConfig, FirebaseAuth.getInstance())
        val useCase = UserAccessUseCase(repository)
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
        chat.child("m1").setValue(Message(id = "m1", classId = "algebra-1", message = "Hola", timestamp = 1))
        chat.child("m2").setValue(Message(id = "m2", classId = "quimica-2", message = "Otra clase"))
        chat.child("m3").setValue(Message(id = "m3", classId = "algebra-1", message = "¿Y la tarea?", responseCount = 2))

        val messages = runOnMain { repository.loadMessages("algebra-1") }
        assertEquals(listOf("m1", "m3"), messages.map { it.id })
        assertEquals(2, messages[1].responseCount)
        assertEquals(1L, messages[0].timestamp)
    }
}
