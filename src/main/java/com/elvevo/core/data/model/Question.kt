/*
 * Holds one quiz question, made of content elements and answer choices, and passes it between
 * Android components as a Parcel. The grading helpers read each answer's correct and selected
 * flags, scanning the list in order and stopping at the first match. Writing and reading use the
 * same field order, and each list is written with its count in front.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Question(
    var id: String = "",
    var lessonId: String? = null,
    var subjectId: String? = null,
    var numberOfFlags: Int = 0,
    var question: ArrayList<Element> = ArrayList(),
    var answers: ArrayList<Answer> = ArrayList()
) : Parcelable {
    fun shuffleAnswers() = answers.shuffle()

    /**
     * Returns the position of the first answer marked correct, or -1 if no answer is; calling
     * shuffleAnswers changes this position.
     */
    fun getIndexOfCorrect(): Int {
        val size = answers.size
        for (i in 0 until size) {
            if (answers[i].isCorrect)
                return i
        }
        return -1
    }

    /**
     * Returns the position of the first selected answer, and 0 when no answer is selected, which
     * is the same value as selecting the first answer.
     */
    fun getIndexOfSelected(): Int {
        val size = answers.size
        for (i in 0 until size) {
            if (answers[i].isSelected)
                return i
        }
        return 0
    }

    /**
     * True when at least one answer is both correct and selected.
     */
    fun isCorrect(): Boolean {
        for (answer in answers) {
            if (answer.isCorrect && answer.isSelected)
                return true
        }
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lessonId)
        parcel.writeString(subjectId)
        parcel.writeInt(numberOfFlags)
        // The count comes first so that createFromParcel knows how many elements to read back
        // before it reads the answers.
        parcel.writeInt(question.size)
        question.map { it.writeToParcel(parcel, 0) }
        parcel.writeInt(answers.size)
        answers.map { it.writeToParcel(parcel, 0) }
    }

    class Creator : Parcelable.Creator<Question> {
        /**
         * id is written as a non-null String, so the !! read succeeds for parcels made by
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Question = Question(
            id = parcel.readString()!!,
            lessonId = parcel.readString(),
            subjectId = parcel.readString(),
            numberOfFlags = parcel.readInt(),
            question = parcel.readInt().let { count -> ArrayList<Element>(count).apply { repeat(count) { add(Element.CREATOR.createFromParcel(parcel)) } } },
            answers = parcel.readInt().let { count -> ArrayList<Answer>(count).apply { repeat(count) { add(Answer.CREATOR.createFromParcel(parcel)) } } }
        )

        override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = Creator()
    }
}
