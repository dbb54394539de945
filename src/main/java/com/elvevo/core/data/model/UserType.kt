/*
 * Records a user's subscription code and optional expiry, as loaded from Firestore and passed as a
 * Parcelable. The Parcel constructor reads the code and then a flag that, when nonzero, is
 * followed by the timestamp. The derived getters group the seven codes into four tiers, with two
 * codes for each paid tier.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class UserType(
    var userType: String? = null,
    var expiration: Timestamp? = null
) : Parcelable {

    /**
     * Reads in writeToParcel's order; a zero flag leaves expiration null.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) {
                Timestamp.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userType)
        if (expiration != null) {
            dest.writeInt(1)
            // The long then int after the flag are read back by Timestamp.CREATOR, so this layout must
            // match it.
            dest.writeLong(expiration?.seconds ?: 0)
            dest.writeInt(expiration?.nanoseconds ?: 0)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only for the exact FREE code, so a null or unknown code is not free here, although
     * getPlanName and getNumericValue treat it as the free tier.
     */
    @get:Exclude
    val isFree: Boolean
        get() = userType == FREE

    @Exclude
    fun getPlanName(): String {
        // Null or unknown codes fall back to the free plan name; for example, both "GENIO" and
        // "LIVE" give "Plan Genio".
        return when (userType) {
            FREE -> "Plan Gratis"
            BASE, LISTO -> "Plan Listo"
            VIDEOS, SABIO -> "Plan Sabio"
            GENIO, LIVE -> "Plan Genio"
            else -> "Plan Gratis"
        }
    }

    /**
     * Returns the numeric value of the plan:
     * 0 for free, 1 for plan Listo (Base), 2 for plan Sabio (Videos), 3 for plan Genio (Live)
     */
    @Exclude
    fun getNumericValue(): Int {
        return when (userType) {
            FREE -> 0
            BASE, LISTO -> 1
            VIDEOS, SABIO -> 2
            GENIO, LIVE -> 3
            else -> 0
        }
    }


    class Creator : Parcelable.Creator<UserType> {
        override fun createFromParcel(parcel: Parcel): UserType {
            return UserType(parcel)
        }

        override fun newArray(size: Int): Array<UserType?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserType> = Creator()

        /**
         * These are the only codes that the when blocks above recognize; each is visible only
         * within this module.
         */
        internal const val VIDEOS = "VIDEOS"
        internal const val BASE = "BASE"
        internal const val LIVE = "LIVE"
        internal const val FREE = "FREE"
        internal const val SABIO = "SABIO"
        internal const val LISTO = "LISTO"
        internal const val GENIO = "GENIO"
    }
}
