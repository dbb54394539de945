package app.ui.confirmation.hilt

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.R
import com.elvevo.pay.ui.confirmation.ConfirmationFragment

/**
 * Click listener that pops the back stack up to and including the product fragment.
 */
class ProductNavigationClickListener(
    private val fragment: ConfirmationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // This is the same inclusive pop as the back handler, so the button and system back reach
        // the same screen.
        NavHostFragment.findNavController(fragment).popBackStack(R.id.productFragment, true)
    }
}
