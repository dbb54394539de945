/*
 * Holds a user's note tied to a lesson and subject, and makes it Parcelable. The Parcel
 * constructor reads the five strings in writeToParcel's order, then an int flag telling whether a
 * Timestamp follows.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

data class Note(
    var id: String = "",
    var text: String? = null,
    var lessonId: String? = null,
    var lessonTitle: String? = null,
    var subjectId: String? = null,
    var timestamp: Timestamp? = null,
) : Parcelable {
    /**
     * id is read with !! since it is always written non-null. When the flag is nonzero, the rest
     * is handed to Firebase's Timestamp creator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Timestamp.CREATOR.createFromParcel(parcel)
        else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(lessonId)
        parcel.writeString(lessonTitle)
        parcel.writeString(subjectId)

        // Timestamp
        timestamp?.let {
            // After flag 1, the seconds and nanoseconds of the Timestamp follow. Flag 0 writes
            // nothing more, and reading it back yields a null timestamp.
            parcel.writeInt(1)
            parcel.writeLong(it.seconds)
            parcel.writeInt(it.nanoseconds)
        } ?: run {
            parcel.writeInt(0)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR when it rebuilds Note objects from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Note> {
        override fun createFromParcel(parcel: Parcel): Note {
            return Note(parcel)
        }

        override fun newArray(size: Int): Array<Note?> {
            return arrayOfNulls(size)
        }
    }

}
