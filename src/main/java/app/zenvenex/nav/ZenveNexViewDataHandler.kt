/*
 * Fills the ZenveNex screen with the reference number and a step-two instruction formatted from
 * R.string.oxxo_pay_step_two with the price.
 */
package app.zenvenex.nav

import com.elvevo.R
import com.elvevo.pay.ui.zenveNex.ZenveNexFragment
import com.elvevo.pay.ui.zenveNex.ZenveNexViewModel

class ZenveNexViewDataHandler(private val fragment: ZenveNexFragment) : (ZenveNexViewModel.ViewData) -> Unit {
    override fun invoke(viewData: ZenveNexViewModel.ViewData) {
        fragment.binding.tvReferenceNumber.text = viewData.zenveNexReference
        fragment.binding.tvInstruction2.text = fragment.getString(R.string.oxxo_pay_step_two, viewData.price)
    }
}
