/*
 * Holds a like count and a list of strings, and flattens them into a Parcel as the count, then the
 * list size, then each string in order. The reader mirrors that order and checks the size before
 * allocating. The count is carried as given and is never compared with the list size.
 */
package app.likes

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

data class MessageLikes(
    var likeCount: Int,
    var likes: ArrayList<String>
): Parcelable {

    // empty constructor:
    constructor() : this(0, arrayListOf())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(likeCount)
        parcel.writeInt(likes.size)
        likes.forEach {
            parcel.writeString(it)
        }

    }

    companion object {
        /**
         * The static field lets the Android Parcel machinery find the creator.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<MessageLikes> {
            override fun createFromParcel(source: Parcel): MessageLikes {
                val likeCount = source.readInt()
                // With 40 bytes left after the size, at most 10 entries pass the check, and a size
                // of 11 throws.
                var remainingLikes = source.readInt()
                // every written entry takes at least one int of the remaining data
                if (remainingLikes < 0 || remainingLikes > source.dataAvail() / 4) {
                    throw BadParcelableException("Invalid number of likes: $remainingLikes")
                }
                // entries are taken as they were written
                val likes = ArrayList<String>(remainingLikes)
                while (remainingLikes != 0) {
                    val like = source.readString()
                        ?: throw BadParcelableException("Missing like entry")
                    likes.add(like)
                    remainingLikes--
                }
                return MessageLikes(likeCount, likes)
            }

            override fun newArray(size: Int): Array<MessageLikes?> {
                return arrayOfNulls(size)
            }
        }
    }

}
