package app.data.remote

import app.prefs.SessionPrefs
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Holds the prefs and Firestore handle that ClassListenerFlow queries with.
 */
class ClassRepository(
    var preferencesRepo: SessionPrefs,
    val firestore: FirebaseFirestore
)
