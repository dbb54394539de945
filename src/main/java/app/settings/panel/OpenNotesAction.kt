/*
 * Navigates to the notes deep link on the controller that owns the panel's host, then closes this
 * panel with popBack.
 */
package app.settings.panel

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.settings.ui.SettingsPanelFragment

internal class OpenNotesAction(private val fragment: SettingsPanelFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // Uses the first fragment of the parent manager, so an empty fragment list throws
            // here.
            NavHostFragment.findNavController(parentFragmentManager.fragments[0])
                .navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("elvevo://notes")).build())
            popBack()
        }
    }
}
