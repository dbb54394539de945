// Stand-ins for Firestore's listener types, exception and mapping annotations.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

/**
 * This exception carries only a message, while Firestore's exception also carries a Code that
 * callers read with getCode.
 */
class FirebaseFirestoreException(message: String) : FirebaseException(message)

/** Leaves a getter out of the data a model writes. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude

/** Fields without a matching property are skipped when mapping. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreExtraProperties
