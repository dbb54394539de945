/*
 * Holds the Firestore instance that LoadUserTypeFlow queries for subscription documents.
 */
package app.data.remote

import com.google.firebase.firestore.FirebaseFirestore

class UserTypeRepository(
    val firestore: FirebaseFirestore
)
