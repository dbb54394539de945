/*
 * Opens the Facebook page through a view intent; startActivity throws if no installed app can
 * handle it.
 */
package app.settings.panel

import android.content.Intent
import android.net.Uri
import com.elvevo.settings.ui.SettingsPanelFragment

internal class OpenFacebookAction(private val fragment: SettingsPanelFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/examplepage")
            )
        )
    }
}
