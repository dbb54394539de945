package app.data.remote

import app.prefs.SessionPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Media
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds the prefs and Firestore handle that ClassListenerFlow queries with.
 */
class ClassRepository(
    var preferencesRepo: SessionPrefs,
    val firestore: FirebaseFirestore
) {
    /** The class document with the given id as media, live; null while it does not exist. */
    @ExperimentalCoroutinesApi
    fun listenClass(classId: String): Flow<Media?> = callbackFlow { listenForClassBy(this@ClassRepository, classId) }
}
