/*
 * Holds one entry of a content tree, such as a class, video, lesson or unit, as loaded from
 * Firestore and passed between Android components as a Parcelable. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them. Each nullable object or child list
 * is preceded by an int flag, so null and present values round-trip distinctly. Children are
 * Thumbnails themselves, so both directions recurse through CREATOR down the whole tree.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 * Document fields with no matching property are ignored, and every parameter has a default, so
 * Firestore can build the object without arguments.
 */
@IgnoreExtraProperties
data class Thumbnail(
    var id: String = "",
    var index: Int = 0,
    var img: String? = null,
    var icon: String? = null,
    var title: String? = null,
    var text: String? = null,
    var type: String? = null,
    var subjectId: String? = null,
    var subject: Subject? = null,
    var parentId: String? = null,
    var resourceId: String? = null,
    var releaseDate: Timestamp? = null,
    var color: String? = null,
    var children: List<Thumbnail>? = emptyList(),
    var lessonIds: List<String>? = emptyList(),
    var videoIds: List<String>? = emptyList(),
    var classesIds: List<String>? = emptyList()
) : Parcelable {

    /**
     * Reads in the same order as writeToParcel; the !! on id throws if the first string in the
     * parcel is null.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // A nonzero flag means the subject's own bytes come next, so Subject.CREATOR must
            // consume exactly what Subject.writeToParcel produced.
            if (it != 0) {
                Subject.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                // Timestamp.CREATOR consumes the long and int that writeToParcel writes after the flag, so
                // the two layouts must stay in step.
                Timestamp.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                // The presence flag is followed by the element count
                val size = parcel.readInt()
                ArrayList<Thumbnail>(size).also { list ->
                    for (i in 0 until size) {
                        // Recurses into this same constructor, so a child's entire subtree is read
                        // before the next sibling.
                        list.add(CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
        },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    @Exclude
    fun getColorPack(): ColorPack {
        // Builds a new ColorPack from the raw color string on each call; @Exclude keeps Firestore
        // from storing it as a field.
        return ColorPack(color = this.color)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(index)
        dest.writeString(img)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(type)
        dest.writeString(subjectId)
        if (subject != null) {
            dest.writeInt(1)
            subject?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(parentId)
        dest.writeString(resourceId)
        if (releaseDate != null) {
            dest.writeInt(1)
            dest.writeLong(releaseDate?.seconds ?: 0)
            dest.writeInt(releaseDate?.nanoseconds ?: 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(color)
        if (children != null) {
            // An empty children list still writes flag 1 and size 0, so it is restored as an empty
            // list rather than null.
            dest.writeInt(1)
            dest.writeInt(children?.size ?: 0)
            children?.forEach {
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeStringList(lessonIds)
        dest.writeStringList(videoIds)
        dest.writeStringList(classesIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Exclude
    fun getTypeName(): String {
        // Maps type codes to Spanish display labels; PROJECT, null and any unrecognized code all
        // give "Desconocido".
        return when (type) {
            Type.CLASS -> "Clase"
            Type.VIDEO -> "Video"
            Type.LESSON -> "Lectura"
            Type.UNIT -> "Unidad"
            else -> {
                "Desconocido"
            }
        }
    }

    class Creator : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            return Thumbnail(parcel)
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android's Parcelable lookup finds CREATOR; the constructor
         * above also uses it for children.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnail> = Creator()
    }


    /**
     * String codes stored in the type field and matched by getTypeName.
     */
    object Type {
        const val CLASS: String = "CLASS"
        const val VIDEO: String = "VIDEO"
        const val PROJECT: String = "PROJECT"
        const val UNIT: String = "UNIT"
        const val LESSON: String = "LESSON"
    }
}
