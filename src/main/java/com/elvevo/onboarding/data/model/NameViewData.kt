package com.elvevo.onboarding.data.model

import android.content.Intent
import android.net.Uri

/**
 * This data class defines the UI content for the "Name View"
 *
 * @param onSuccessIntent: Intent - [Optional] Intent to navigate to on success
 * @param onSuccessUri: Uri of the navigation on success
 */
data class NameViewData(
    val onSuccessIntent: Intent?,
    val onSuccessUri: Uri?,
)
