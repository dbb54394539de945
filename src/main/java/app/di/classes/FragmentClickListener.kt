/*
 * Click listener that shows the fragment's season dialog in its child fragment manager, tagged
 * with the dialog's class name.
 */
package app.di.classes

import android.view.View
import com.elvevo.classes.ui.classes.ClassesFragment

class FragmentClickListener internal constructor(private val fragment: ClassesFragment, seasonName: String?) :
    View.OnClickListener {
    override fun onClick(v: View) {
        fragment.apply {
            seasonDialog.show(childFragmentManager, seasonDialog.javaClass.name)
        }
    }
}
