/*
 * Holds an app's name, school, optional course id, two Int resource ids that default to 0, and its
 * navigation Intents.
 */
package com.elvevo.core.data.model

import android.content.Intent
import androidx.annotation.Keep

@Keep
data class AppConfig(
    val name: String,
    val courseId: String? = null,
    val school: String,
    val coverImage: Int = 0,
    val universityLogo: Int = 0,
    val sendToHome: Intent,
    val sendToStart: Intent,
    val sendToChooseUniversity: Intent? = null,
)
