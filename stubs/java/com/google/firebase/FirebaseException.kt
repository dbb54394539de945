// Stand-in for Firebase's base exception (com.google.firebase.FirebaseException).
package com.google.firebase

open class FirebaseException(message: String) : Exception(message)
