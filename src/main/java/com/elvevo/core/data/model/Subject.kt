/*
 * Parcelable subject record with id, name, icon and color strings; writeToParcel and
 * createFromParcel use the same four-field order.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Subject(
    var id: String = "",
    var name: String? = null,
    var icon: String? = null,
    var color: String? = null
) : Parcelable {
    /**
     * Built from color on first access and not rebuilt if color is reassigned later.
     */
    val colorPack by lazy { ColorPack(color) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(color)
    }

    class Creator : Parcelable.Creator<Subject> {
        /**
         * id is never written as null, so the !! read succeeds for parcels produced by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Subject = Subject(
            id = parcel.readString()!!,
            name = parcel.readString(),
            icon = parcel.readString(),
            color = parcel.readString()
        )

        override fun newArray(size: Int): Array<Subject?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = Creator()
    }

}
