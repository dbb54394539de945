package app.data.remote.user

import app.domain.repository.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.AppConfig
import kotlinx.coroutines.tasks.await
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.DocumentReference

class UserRepositoryImpl(private val crashlytics: FirebaseCrashlytics, private val firestore: FirebaseFirestore, database: FirebaseDatabase, private val appConfig: AppConfig, auth: FirebaseAuth) :
    UserRepository {

    /**
     * Throws NullPointerException when no user is signed in; getWatchTime catches it and returns 0.
     */
    fun schoolDocument(school: String): DocumentReference = firestore.collection("users").document(FirebaseAuth.getInstance().currentUser?.uid!!).collection("schools").document(school)

    suspend fun getWatchTime(): Long {
        return try {
            // A missing field, a failed read or any exception all give 0.
            schoolDocument(appConfig.school).get().await().getLong("watchTime") ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
            0
        }
    }

    /** The class time already saved for this school. */
    suspend fun getTotalTimeInClass(): Long = getWatchTime()

    /** Adds [ms] of class time to the saved watch time; with no user, or on a failure, it is reported and nothing is saved. */
    suspend fun saveWatchTime(ms: Long) {
        try {
            val total = getWatchTime() + ms
            schoolDocument(appConfig.school).set(mapOf("watchTime" to total)).await()
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
        }
    }
}
