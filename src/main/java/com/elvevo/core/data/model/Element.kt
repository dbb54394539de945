/*
 * Holds one content block as a body string plus a type tag, and parcels them in a fixed order:
 * body first, then type. The Parcel constructor reads them back in that order and requires both to
 * be non-null. The default type "undefined" is not one of the tags listed in Type.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Element(
    var body: String = "",
    var type: String = "undefined"
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Tag values meant for type. Because type is a plain String, nothing restricts it to this set.
     */
    object Type {
        const val TEXT: String = "TEXT"
        const val LIST: String = "LIST"
        const val TITLE: String = "TITLE"
        const val SUBTITLE: String = "SUBTITLE"
        const val LATEX: String = "LATEX"
        const val LATEX_INLINE: String = "LATEX_INLINE"
        const val IMG: String = "IMG"
        const val VIDEO: String = "VIDEO"
        const val DOC: String = "DOC"
        const val AUTH: String = "AUTH"
        const val BUY: String = "BUY"
        const val LINK: String = "LINK"
        const val QUOTE: String = "QUOTE"
        const val HTML: String = "HTML"
    }

    companion object CREATOR : Parcelable.Creator<Element> {

        override fun createFromParcel(parcel: Parcel): Element {
            return Element(parcel)
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }

}
