/*
 * Click listener that ignores every click, for views that need a listener but no behavior.
 */
package app.di.classes

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) = Unit
}
