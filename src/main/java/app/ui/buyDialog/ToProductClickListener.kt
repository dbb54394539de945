/*
 * On click, navigates from the given BuyDialog to the product screen using an action with no
 * arguments.
 */
package app.ui.buyDialog

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.R
import com.elvevo.pay.ui.buyDialog.BuyDialog

class ToProductClickListener(private val dialog: BuyDialog) : View.OnClickListener {
    override fun onClick(view: View?) {

        val navDirection = ActionOnlyNavDirections(R.id.action_buyDialog_to_productFragment)
        NavHostFragment.findNavController(dialog).navigate(navDirection)
    }
}
