/*
 * Sends every click on the attached view to NameFragment.navigateBack, passing this fragment.
 */
package app.onboarding.listeners

import android.view.View
import com.elvevo.onboarding.ui.NameFragment

class NameFragmentClickListener(
    private val fragment: NameFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        NameFragment.navigateBack(fragment)
    }
}
