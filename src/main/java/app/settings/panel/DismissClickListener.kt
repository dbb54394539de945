/*
 * Dialog button handler that does nothing; the dialog closes through its own default button
 * handling.
 */
package app.settings.panel

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Dismiss
    }
}
