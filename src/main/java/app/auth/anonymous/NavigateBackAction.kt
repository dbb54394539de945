package app.auth.anonymous

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.anonymous.AnonymousFragment

// Back-press callback body: leaves the anonymous screen through the nav graph
class NavigateBackAction(
   private val fragment: AnonymousFragment
) : (OnBackPressedCallback) -> Unit {
   /**
    * Leaves through navigateUp instead of the system default back handling, which this callback
    * replaces.
    */
   override fun invoke(callback: OnBackPressedCallback) {
      fragment.findNavController().navigateUp()
   }
}
