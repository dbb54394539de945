// Stand-in for Firebase's Timestamp (com.google.firebase.Timestamp): a point in time as seconds
// and nanoseconds since the epoch, comparable and parcelable as a long then an int.
package com.google.firebase

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Takes any values here; Firebase's Timestamp throws IllegalArgumentException for nanoseconds
 * outside 0..999,999,999 or seconds out of range.
 */
class Timestamp(val seconds: Long, val nanoseconds: Int) : Comparable<Timestamp>, Parcelable {

    constructor(date: Date) : this(Math.floorDiv(date.time, 1000L), (Math.floorMod(date.time, 1000L) * 1_000_000).toInt())

    fun toDate(): Date = Date(seconds * 1000 + nanoseconds / 1_000_000)

    override fun compareTo(other: Timestamp): Int =
        compareValuesBy(this, other, Timestamp::seconds, Timestamp::nanoseconds)

    override fun equals(other: Any?): Boolean = other is Timestamp && compareTo(other) == 0

    override fun hashCode(): Int = (seconds * 31 + nanoseconds).hashCode()

    override fun toString(): String = "Timestamp(seconds=$seconds, nanoseconds=$nanoseconds)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(seconds)
        dest.writeInt(nanoseconds)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Timestamp> = object : Parcelable.Creator<Timestamp> {
            override fun createFromParcel(source: Parcel): Timestamp = Timestamp(source.readLong(), source.readInt())
            override fun newArray(size: Int): Array<Timestamp?> = arrayOfNulls(size)
        }
    }
}
