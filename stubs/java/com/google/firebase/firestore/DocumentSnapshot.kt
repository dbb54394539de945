// Stand-in for Firestore's DocumentSnapshot: the fields of one document at one moment, or none.
package com.google.firebase.firestore

import com.google.firebase.standin.ObjectMapper

open class DocumentSnapshot internal constructor(val reference: DocumentReference, val data: Map<String, Any?>?) {

    /**
     * A field that holds a non-number gives null in this stub, while Firestore throws.
     */
    fun getLong(field: String): Long? = (data?.get(field) as? Number)?.toLong()

    fun <T> toObject(valueType: Class<T>): T? = ObjectMapper.toObject(data, valueType)
}
