/*
 * Maps each AnonymousViewState onto the fragment: it shows the loading overlay, shows a toast,
 * navigates away or prefills the name.
 */
package app.auth.anonymous

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.anonymous.AnonymousFragment
import app.ui.theme.toast

class ViewStateHandler(
   private val fragment: AnonymousFragment
) : (AnonymousViewState) -> Unit {
   override fun invoke(state: AnonymousViewState) {
      when (state) {
         is AnonymousViewState.Loading -> {
            // Only Error hides this overlay again. Done navigates away and leaves it visible.
            // Every branch that uses binding!! needs the fragment's view to exist.
            fragment.binding!!.vLoading.visibility = View.VISIBLE
         }
         is AnonymousViewState.Done -> {
            fragment.findNavController().navigateUp()
         }
         is AnonymousViewState.Error -> {
            fragment.binding!!.vLoading.visibility = View.GONE
            fragment.toast(state.message)
         }
         is AnonymousViewState.Init -> {
            fragment.binding!!.etName.setText(state.data.name)
         }
      }
   }
}
