package com.elvevo.onboarding.data.model

import android.content.Intent
import android.net.Uri

/**
 * This data class defines the UI content for the "Cover View"
 *
 * @param logo: Logo of the app
 * @param title: Title of the app/brand
 * @param subtitle: Text that describes the app/brand
 * @param firstNavigationIntent: Intent - [Optional] Intent to navigate via first button
 * @param firstNavigationUri: Uri of the navigation of the first button
 * @param secondNavigationIntent: Intent - [Optional] Intent to navigate via second button
 * @param secondNavigationUri: Uri of the navigation of the second button
 */
data class CoverViewData(
    val logo: Int,
    val title: Int,
    val subtitle: Int,
    val firstNavigationIntent: Intent?,
    val firstNavigationUri: Uri?,
    val secondNavigationIntent: Intent?,
    val secondNavigationUri: Uri?,
)
