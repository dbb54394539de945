/*
 * Describes one student material record, giving every field a default so that a no-argument
 * constructor exists and unknown Firestore properties are ignored. Derived getters pick a
 * placeholder drawable from subjectId, choose a player from whichever video id is set, and fall
 * back to computed image and stream addresses. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, with a leading 1 or 0 int before the nullable subject, date
 * and lists. img and playbackUrl are declared outside the constructor, so they are never parcelled
 * and play no part in equals or copy.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.elvevo.R
import com.google.firebase.firestore.IgnoreExtraProperties

/**
 *  [Media] corresponde a un material del alumno
 */
@IgnoreExtraProperties
data class Media ( var id: String = "",
                   var icon: String = "",
                   var title: String = "",
                   var type: String = "",
                   var season: String = "",
                   var subjectId: String = "",
                   var subject: Subject? = null,
                   var isIsLive: Boolean = false,
                   var videoId: String? = null,
                   var playbackId: String? = null,
                   var date: Timestamp? = null,
                   var time: String? = null,
                   var alert: String? = null,
                   var color: String? = null,
                   var lessonIds: ArrayList<String>? = arrayListOf()
                 , var videoIds:ArrayList<String>?=arrayListOf()) : Parcelable {


    val colorPack: ColorPack
        get() = ColorPack(color)


    /**
     * Any subjectId outside the four listed, including an empty one, falls back to
     * placeholder_adrian.
     */
    val placeholder: Int
        get() = when (subjectId) {
            "FISI", "BIOL" -> R.drawable.placeholder_alan
            "QUIM", "ESPA" -> R.drawable.placeholder_lucy
            else -> R.drawable.placeholder_adrian
        }

    enum class Player{
        YOUTUBE,MUX
    }

    /**
     * A Mux playbackId wins over a YouTube videoId when both are set, and the result is null when
     * neither is set.
     */
    val player:Player?
        get() = if(playbackId!=null)Player.MUX else if (videoId!=null)Player.YOUTUBE else null




    /**
     * A stored value is returned as is, and only while it is null is a YouTube thumbnail address
     * built from videoId.
     */
    var img:String? = null
    get() = field ?: "https://img.youtube.com/vi/${videoId}/mqdefault.jpg"

    /**
     * Uses the same fallback as img, building an HLS stream address from playbackId.
     */
    var playbackUrl:String? = null
    get() = field ?: "https://stream.mux.com/$playbackId.m3u8"

    //region Parcelable
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Each write here has a matching read in createFromParcel, and reordering or adding a field on
     * one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(season)
        dest.writeString(subjectId)
        // A presence marker comes first, so createFromParcel reads that int before it calls
        // Subject.CREATOR.
        if (subject != null) {
            dest.writeInt(1)
            subject!!.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeInt((if (isIsLive) 1 else 0).toInt())
        dest.writeString(videoId)
        dest.writeString(playbackId)
        if (date != null) {
            dest.writeInt(1)
            // The Timestamp is flattened to its seconds as a long and its nanoseconds as an int.
            dest.writeLong(date!!.seconds)
            dest.writeInt(date!!.nanoseconds)
        } else dest.writeInt(0)
        dest.writeString(time)
        dest.writeString(alert)
        dest.writeString(color)
        // A list is stored as a marker, its size, then its items, so ["a","b"] becomes 1, 2, "a",
        // "b", and null becomes a single 0.
        if (lessonIds != null) {
            dest.writeInt(1)
            dest.writeInt(lessonIds!!.size)
            for (item in lessonIds!!) {
                dest.writeString(item)
            }
        } else dest.writeInt(0)

        if (videoIds != null) {
            dest.writeInt(1)
            dest.writeInt(videoIds!!.size)
            for (item in videoIds!!) {
                dest.writeString(item)
            }
        } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // The non-null asserts rely on these six strings having been written from non-null
            // properties.
            val id=parcel.readString()!!
            val icon=parcel.readString()!!

            val title=parcel.readString()!!
            val type=parcel.readString()!!
            val season=parcel.readString()!!
            val subjectId=parcel.readString()!!
            val subject:Subject?= if(parcel.readInt()!=0) {
                Subject.CREATOR.createFromParcel(parcel)

            } else null

            val isIsLive=parcel.readInt()!=0

            val videoId: String?=parcel.readString()

            val playbackId:String? = parcel.readString()

            val date:Timestamp?=if(parcel.readInt()!=0) {
                Timestamp.CREATOR.createFromParcel(parcel)
            }  else null

            val time=parcel.readString()

            val alert=parcel.readString()

            val color=parcel.readString()

            var lessonIds:ArrayList<String>?=null
            // A 0 marker leaves the list null instead of the empty default, so a null list stays
            // null after the round trip.
            if(parcel.readInt()!=0){
                val size=parcel.readInt()
                lessonIds= arrayListOf()
                for(i in 0 until size){
                    lessonIds.add(parcel.readString()!!)
                }
            }



            var vids:ArrayList<String>?=null
            if(parcel.readInt()!=0){
                val size=parcel.readInt()
                vids= arrayListOf()
                for(i in 0 until size){
                    vids.add(parcel.readString()!!)
                }
            }



            return Media(id,icon,title,type,season,subjectId,subject,isIsLive,videoId, playbackId ,date,time,alert,color,lessonIds,vids)
        }

        /**
         * Every slot in the new array starts out null.
         */
        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }
}
