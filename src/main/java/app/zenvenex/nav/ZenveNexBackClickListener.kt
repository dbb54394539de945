package app.zenvenex.nav

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elvevo.pay.ui.zenveNex.ZenveNexFragment

/**
 * Click listener that pops one destination, the same as ZenveNexNavigateBack.
 */
class ZenveNexBackClickListener(private val fragment: ZenveNexFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
