/*
 * Holds one course as read from Firestore and lets it be passed between Android components as a
 * Parcelable. Every property has a default, so Firestore can build an empty instance, fill fields
 * by name and skip unknown ones. The Parcel constructor and writeToParcel must use the same field
 * order, so any new field has to be added to both.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.IgnoreExtraProperties
import app.ui.theme.searchable

@IgnoreExtraProperties
data class Course(
    var id: String = "",
    var cover: String? = null,
    var name: String? = null,
    var fullName: String? = null,
    var smallDescription: String? = null,
    var description: String? = null,
    var closure: String? = null,
    var category: String? = null,
    var color: String? = null,
    var whiteIcon: String? = null,
    var trailDays: Int = 0,
    var index: Int = 0,
    var releaseDate: Timestamp? = null,
    var characteristics: ArrayList<String> = ArrayList(),
    var tags: ArrayList<String> = ArrayList()
) : Parcelable {

    /**
     * Built anew from color on each read, because it is a getter with no backing field.
     */
    val colorPack get() = ColorPack(color)

    /**
     * Joins name and fullName with no separator before searchable() is applied. A null part
     * becomes the text null, so name "Math" with fullName null gives "Mathnull".
     */
    fun getSearchable() = "%s%s".format(name, fullName).searchable()

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() != 0) Timestamp.CREATOR.createFromParcel(parcel) else null,
        ArrayList<String>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readString()!!)
            }
        },
        ArrayList<String>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readString()!!)
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cover)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(smallDescription)
        parcel.writeString(description)
        parcel.writeString(closure)
        parcel.writeString(category)
        parcel.writeString(color)
        parcel.writeString(whiteIcon)
        parcel.writeInt(trailDays)
        parcel.writeInt(index)
        // A leading 1 or 0 tells the reader whether a timestamp follows. After a 1, the seconds
        // and nanoseconds are read back by Timestamp.CREATOR in the constructor.
        releaseDate?.apply {
            parcel.writeInt(1)
            parcel.writeLong(seconds)
            parcel.writeInt(nanoseconds)
        } ?: run {
            parcel.writeInt(0)
        }
        // Each list is written as its size followed by that many strings, which the constructor's
        // repeat loops read back.
        parcel.writeInt(characteristics.size)
        for (i in characteristics) {
            parcel.writeString(i)
        }
        parcel.writeInt(tags.size)
        for (i in tags) {
            parcel.writeString(i)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}
