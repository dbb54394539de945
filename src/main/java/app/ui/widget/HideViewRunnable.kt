/*
 * Runnable that hides a view and frees its layout space.
 */
package app.ui.widget

import android.view.View

class HideViewRunnable(val view: View): Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
