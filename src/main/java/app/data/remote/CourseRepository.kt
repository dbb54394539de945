/*
 * Reads course documents from the Firestore "courses" collection with one-shot suspending calls,
 * and turns any failure into an empty result instead of throwing.
 */
package app.data.remote

import app.prefs.SessionPrefs
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Course
import kotlinx.coroutines.tasks.await

class CourseRepository(
    private var preferencesRepo: SessionPrefs,
    val firestore: FirebaseFirestore
) {

    /** The session preferences this repository was made with. */
    val preferences: SessionPrefs get() = preferencesRepo

    /**
     * Returns null both when the read fails and when no such document exists, so callers cannot
     * tell the two cases apart.
     */
    suspend fun loadCourse(courseId: String): Course? {
        return try {
            firestore.collection("courses")
                .document(courseId)
                .get()
                .await()
                .toObject(Course::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun loadCoursesByTag(tag: String): List<Course> {
        return try {
            // This inner return leaves the function directly, but failures while awaiting are
            // still caught below.
            return firestore.collection("courses")
                .whereArrayContains("tags", tag)
                .get()
                .await()
                .toObjects(Course::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }
}
