package com.elvevo.core.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Answer(
    var body: ArrayList<Element>? = null,
    @JvmField var isCorrect: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable
