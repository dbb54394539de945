/*
 * Click handler that leaves the anonymous screen by navigating up in the fragment's navigation
 * graph.
 */
package app.auth.anonymous

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.anonymous.AnonymousFragment

class BackClickListener(
   private val fragment: AnonymousFragment
) : View.OnClickListener {
   override fun onClick(v: View) {
      fragment.findNavController().navigateUp()
   }
}
