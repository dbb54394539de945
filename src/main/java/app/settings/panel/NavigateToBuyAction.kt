/*
 * Sends the user to the purchase screen through a deep link, but only when the stored user type is
 * exactly "FREE"; any other value, including null, leaves navigation untouched.
 */
package app.settings.panel

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.elvevo.settings.ui.SettingsPanelFragment

class NavigateToBuyAction(private val fragment: SettingsPanelFragment) : () -> Unit {
    override fun invoke()  {
        with(fragment) {
            when (preferences.userType) {
                "FREE" -> findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("elvevo://buy")).build())
                else -> Unit
            }
        }
    }
}
