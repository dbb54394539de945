package app.data.remote.user

import app.domain.repository.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.AppConfig
import kotlinx.coroutines.tasks.await
import l.d.c.p.i
import l.d.c.v.f

class UserRepositoryImpl(private val crashlytics: FirebaseCrashlytics, private val firestore: FirebaseFirestore, database: i, private val appConfig: AppConfig, auth: FirebaseAuth) :
    UserRepository {

    /**
     * Throws NullPointerException when the `f?.W()` chain yields null; getWatchTime catches it and
     * returns 0.
     */
    fun schoolDocument(school: String): f = firestore.a("users").i(FirebaseAuth.getInstance().f?.W()!!).c("schools").i(school)

    suspend fun getWatchTime(): Long {
        return try {
            // A missing field, a failed read or any exception all give 0.
            schoolDocument(appConfig.school).d().await().getLong("watchTime") ?: 0L
        } catch (e: Exception) {
            e.printStackTrace()
            crashlytics.recordException(e)
            0
        }
    }
}
