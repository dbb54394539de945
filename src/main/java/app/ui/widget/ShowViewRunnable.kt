/*
 * Runnable that sets a view visible when run, undoing HideViewRunnable.
 */
package app.ui.widget

import android.view.View

class ShowViewRunnable(val view: View): Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
    }
}
