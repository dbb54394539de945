/*
 * Parcelable holder for a named question set, where questions maps string keys to long values. The
 * nullable map is written behind a 1/0 presence flag, so null and an empty map stay distinct after
 * a round trip.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class Simulator(
    val id: String? = null,
    val name: String? = null,
    val questions: HashMap<String, Long>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Flag 1 means the size and then each key/value pair follow; flag 0, written when the map
        // is null, means nothing follows.
        questions?.let { questions ->
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            val iterator = questions.entries.iterator()
            while (iterator.hasNext()) {
                val questionSet = iterator.next()
                parcel.writeString(questionSet.key)
                parcel.writeLong(questionSet.value)
            }
        } ?: run { parcel.writeInt(0) }
    }

    class Creator : Parcelable.Creator<Simulator> {
        override fun createFromParcel(parcel: Parcel): Simulator = Simulator(
            id = parcel.readString(),
            name = parcel.readString(),
            questions = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                HashMap<String, Long>(count).apply {
                    repeat(count) {
                        this[parcel.readString()!!] = parcel.readLong()
                    }
                }
            } else {
                null
            }
        )

        override fun newArray(size: Int): Array<Simulator?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Simulator> = Creator()
    }
}
