/*
 * Tracks progress through an exam. questionIds is the pool, downloadIndex points at the next id to
 * fetch, and position counts the questions shown, starting at 1. A caller takes the id from
 * getNextDownloadableQuestionId and then calls advanceDownloadIndex, which throws
 * RunnedOutOfQuestions once the last id has been reached. Methods marked Exclude are kept out of
 * Firestore's property mapping.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.elvevo.core.exceptions.RunnedOutOfQuestions

@IgnoreExtraProperties
data class Exam(
    var id: String = "",
    var length: Int = 10,
    var isRandom: Boolean = true,
    var position: Int = 1,
    var downloadIndex: Int = 0,
    var questionIds: List<String> = listOf(),
    var answeredQuestions: List<Question> = listOf(),
) : Parcelable {

    @Throws(RunnedOutOfQuestions::class)
    fun advanceDownloadIndex() {
        // With 5 ids, index 4 is the last one, so the call throws instead of moving to 5. The
        // exception carries the id, the pool size and the requested length.
        if (downloadIndex == questionIds.size - 1) {
            throw RunnedOutOfQuestions(this.id, questionIds.size, this.length)
        }
        downloadIndex += 1
    }

    fun advanceQuestionPosition() {
        position += 1
    }

    @Exclude
    fun getNextDownloadableQuestionId(): String {
        return questionIds[downloadIndex]
    }

    @Exclude
    fun getTotal(): Int {
        // Returns the smaller of length and pool size: length 10 with 6 ids gives 6.
        return if (this.length <= questionIds.size) this.length else questionIds.size
    }

    @Exclude
    fun isFinished(): Boolean {
        // Compares position with length rather than with the capped getTotal value.
        return position == this.length
    }

    fun shuffleQuestions() {
        if (this.isRandom) {
            // Replaces the list with a shuffled copy. When isRandom is false, the order is kept.
            questionIds = questionIds.toMutableList().apply { shuffle() }
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        ArrayList<Question>().apply {
            repeat(parcel.readInt()) {
                add(Question.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(length)
        parcel.writeInt(if (isRandom) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(downloadIndex)
        // Written with writeStringList and read back with createStringArrayList. The answered
        // questions then follow as a count plus each Question's own parcel form.
        parcel.writeStringList(questionIds)
        parcel.writeInt(answeredQuestions.size)
        for (i in answeredQuestions) {
            i.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Exam> {
        override fun createFromParcel(parcel: Parcel): Exam {
            return Exam(parcel)
        }

        override fun newArray(size: Int): Array<Exam?> {
            return arrayOfNulls(size)
        }
    }

}
