/*
 * Pins an activity to its current screen orientation until its requestedOrientation is set again.
 */
package app.util.screen

import android.app.Activity
import android.content.pm.ActivityInfo

/**
 * Keeps the screen in the orientation it has now.
 */
fun lockOrientation(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
}
