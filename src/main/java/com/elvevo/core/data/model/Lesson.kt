/*
 * Holds a lesson's id, subject, question ids and body elements, and carries them between Android
 * components as a Parcelable. The writeToParcel method and the private parcel constructor must
 * keep the same order: id, subjectId, then for each list a 0/1 presence flag, its size and its
 * items. Changing one without the other misreads every later field. The getTitle and getThumbnail
 * methods build display data from the body element types.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class Lesson(
    var id: String = "",
    var subjectId: String? = null,
    var questionIds: ArrayList<String>? = arrayListOf(),
    var body: ArrayList<Element>? = arrayListOf()
) : Parcelable {
    /**
     * A null id in the parcel makes the !! throw here.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        subjectId = parcel.readString(),
        questionIds = if (parcel.readInt() == 0) null else {
            // For example, flag 1 then size 2 reads two strings, while flag 0 gives null instead
            // of an empty list.
            val list_size = parcel.readInt()
            val arrayList = ArrayList<String>(list_size).apply {
                var count = list_size
                while (count != 0) {
                    add(parcel.readString()!!)
                    count--
                }
            }
            arrayList
        },
        body = if (parcel.readInt() == 0) null else {
            val elementList_size = parcel.readInt()
            ArrayList<Element>(elementList_size).apply {
                var count = elementList_size
                while (count != 0) {
                    // Each element reads its own fields through Element's creator, which matches
                    // element.writeToParcel below.
                    add(Element.CREATOR.createFromParcel(parcel))
                    count--
                }
            }
        },
    )

    fun getTitle(): String? {
        if (this.body != null) {
            // Gives null when no element has the type "TITLE".
            return this.body!!.firstOrNull { it.type == "TITLE" }?.body
        }
        return null
    }

    /**
     * Throws NullPointerException if subjectId or body is null. Only the first IMG, TITLE and TEXT
     * elements are used, and later ones of the same type are ignored.
     */
    fun getThumbnail(): Thumbnail {
        val thumbnail = Thumbnail()
        thumbnail.id = this.id
        thumbnail.type = "LESSON"
        thumbnail.resourceId = this.id
        thumbnail.subjectId = this.subjectId!!

        // the first body element of each kind fills the thumbnail
        for (element in this.body!!) {
            when (element.type) {
                "IMG" -> if (thumbnail.img == null) thumbnail.img = element.body
                "TITLE" -> if (thumbnail.title == null) thumbnail.title = element.body
                "TEXT" -> if (thumbnail.text == null) thumbnail.text = element.body
            }
        }
        return thumbnail
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subjectId)
        if (questionIds == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(questionIds!!.size)
            for (i in questionIds!!) {
                parcel.writeString(i)
            }
        }
        if (body == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(body!!.size)
            for (element in body!!){
                element.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(parcel)
        }
        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }
}
