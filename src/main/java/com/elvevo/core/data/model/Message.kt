/*
 * Holds one message as stored in the Firebase Realtime Database and makes it Parcelable so it can
 * be passed between Android components. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, with an int flag before each nullable Long. Getters marked
 * Exclude derive database references from id and a relative-age label from timestamp, and Firebase
 * does not save them back.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.IgnoreExtraProperties
import kotlin.math.ceil

@IgnoreExtraProperties data class Message(
    var id: String = "",
    var uid: String? = null,
    var respondToUid: String? = null,
    var forumId: String? = null,
    var classId: String? = null,
    var userImage: String? = null,
    var name: String? = null,
    var message: String? = null,
    var responseCount: Int = 0,
    var timestamp: Long? = null,
    var videoPosition: Long? = null
) : Parcelable {
    /**
     * Reads the fields in writeToParcel's order. id is read with !! because writeToParcel always
     * writes the non-null id, so a parcel whose first string is null throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(uid)
        parcel.writeString(respondToUid)
        parcel.writeString(forumId)
        parcel.writeString(classId)
        parcel.writeString(userImage)
        parcel.writeString(name)
        parcel.writeString(message)
        parcel.writeInt(responseCount)

        // Timestamp
        timestamp?.let {
            // A flag of 1 means a Long follows and the constructor reads it. A flag of 0 means
            // nothing follows and the field comes back null.
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }

        // Video position
        videoPosition?.let {
            // The same flag scheme as timestamp, and it must come second to match the
            // constructor's read order.
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR name when it rebuilds Message objects from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Exclude on the getter keeps Firebase from storing this computed value as a field. Each
     * access builds a new reference under the forum messages node for this id.
     */
    @get:Exclude
    val likesReference: DatabaseReference
        get() = FirebaseDatabase.getInstance().reference.child("v3").child("messages").child("forum").child(id).child("likes")

    /**
     * Points at this id's responseCount under the chat messages node, not the forum node used for
     * likes.
     */
    @get:Exclude
    val responseCountReference: DatabaseReference
        get() = FirebaseDatabase.getInstance().reference.child("v3").child("messages").child("chat").child(id).child("responseCount")

    @get:Exclude
    val time: String
        get() {
            // A null timestamp counts as 0, so the gap becomes the full epoch age and lands in the
            // year branch. A future timestamp gives a negative gap and falls into the seconds
            // branch.
            val difference = System.currentTimeMillis() - (timestamp ?: 0L)

            return when {
                // Less than a minute
                difference < 60000 -> {
                    // ceil rounds partial units up, so 1,500 ms gives "2 segundos" and 90,000 ms
                    // gives "2 minutos". The hour branch and every larger one use integer
                    // division, which rounds down, so 7,199,999 ms gives "1 hora".
                    val seconds = ceil(difference / 1000.0).toInt()
                    String.format(if (seconds == 1) "%s segundo" else "%s segundos", seconds)
                }

                // Less than an hour
                difference < 3600000 -> {
                    val minutes = ceil(difference / 60000.0).toInt()
                    String.format(if (minutes == 1) "%s minuto" else "%s minutos", minutes)
                }

                // Less than a day
                difference < 86400000 -> {
                    val hours = difference / 3600000
                    String.format(if (hours == 1L) "%s hora" else "%s horas", hours)
                }

                // Less than a week
                difference < 604800000 -> {
                    val days = difference / 86400000
                    String.format(if (days == 1L) "%s día" else "%s días", days)
                }

                // Less than a month
                difference < 2419200000 -> {
                    val weeks = difference / 604800000
                    String.format(if (weeks == 1L) "%s semana" else "%s semanas", weeks)
                }

                // Less than a year
                difference < 29030400000 -> {
                    // A month here is four weeks, 2,419,200,000 ms or 28 days. A year is twelve of
                    // those, 29,030,400,000 ms or 336 days.
                    val months = difference / 2419200000
                    String.format(if (months == 1L) "%s mes" else "%s meses", months)
                }

                // More than a year
                else -> {
                    val years = difference / 29030400000
                    String.format(if (years == 1L) "%s año" else "%s años", years)
                }
            }
        }
}
