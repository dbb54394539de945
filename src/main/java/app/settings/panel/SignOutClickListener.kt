/*
 * Handles a confirmed sign-out by clearing the saved course and subject ids, signing out, and then
 * opening the start screen.
 */
package app.settings.panel

import android.content.DialogInterface
import app.prefs.SessionPrefs

class SignOutClickListener(private val action: SignOutDialogAction) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int): Unit = with(action.fragment) {
        preferences.courseId = null
        // apply saves in the background, and putting a null string removes the subject key.
        preferences.prefs.edit()
            .putString(SessionPrefs.PrefKey.SUBJECT_ID.name, null)
            .apply()
        auth.signOut()
        startActivity(appConfig.sendToStart)
    }

}
