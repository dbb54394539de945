/*
 * Shows a sign-out confirmation dialog. Confirming runs SignOutClickListener, which reads this
 * action's public fragment, and cancelling only closes the dialog.
 */
package app.settings.panel

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.elvevo.R
import com.elvevo.settings.ui.SettingsPanelFragment

class SignOutDialogAction(val fragment: SettingsPanelFragment) : () -> Unit {

    override fun invoke() {
        MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setTitle(fragment.getString(R.string.dialog_title_signout))
            // Passes this action rather than the fragment, so the listener reaches the fragment's
            // preferences, auth and config through it.
            setPositiveButton(fragment.getString(R.string.button_affirmative), SignOutClickListener(this@SignOutDialogAction))
            setNegativeButton(fragment.getString(R.string.negative), DismissClickListener)
        }.create().show()
    }

}
