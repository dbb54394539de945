/*
 * Loads every subject document once, sorted by its "index" field in ascending order. Any failure
 * is printed and yields an empty list.
 */
package app.data.remote

import app.prefs.SessionPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query.Direction.ASCENDING
import com.elvevo.core.data.model.Subject
import kotlinx.coroutines.tasks.await

class SubjectRepository(
    preferencesRepo: SessionPrefs,
    val firestore: FirebaseFirestore
) {

    suspend fun loadAllSubjects(): List<Subject> {
        return try {
            // Firestore's orderBy leaves out documents that lack an "index" field.
            return firestore.collection("subjects")
                .orderBy("index", ASCENDING)
                .get()
                .await()
                .toObjects(Subject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
