/*
 * Pairs an optional Intent and Uri; @Keep stops shrinkers removing or renaming it.
 */
package com.elvevo.auth.data.model

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep

@Keep
data class AuthConfig(
    val onSuccessIntent: Intent?,
    val onSuccessUri: Uri?
)
