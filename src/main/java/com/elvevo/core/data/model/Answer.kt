/*
 * Defines an answer option that is Parcelable, with an optional body of Elements and flags for
 * correct and selected. It writes and reads the Parcel by hand. CREATOR must read fields in the
 * same order writeToParcel writes them: the body flag, then the count and each Element, then
 * isCorrect, then isSelected.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Answer(
    var body: ArrayList<Element>? = null,
    @JvmField var isCorrect: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * A 1/0 flag tells a null body from a list, which follows as its size and its elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        body?.let { elements ->
            parcel.writeInt(1)
            parcel.writeInt(elements.size)
            elements.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        // Booleans are stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Naming the companion CREATOR provides the static CREATOR field that Android's Parcelable
     * contract looks for.
     */
    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer = Answer(
            body = if (parcel.readInt() != 0) {
                // For a body of two elements the parcel holds 1, 2 and then both Elements. The
                // list is presized to the count, and Element.CREATOR reads each one in turn.
                parcel.readInt().let { count -> ArrayList<Element>(count).apply { repeat(count) { add(Element.CREATOR.createFromParcel(parcel)) } } }
            } else null,
            isCorrect = parcel.readInt() != 0,
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }
}
