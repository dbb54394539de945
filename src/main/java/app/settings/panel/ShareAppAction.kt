/*
 * Opens the system share chooser with a fixed plain-text message that recommends the app and
 * includes a link, so the user picks the target app each time.
 */
package app.settings.panel

import android.content.Intent
import com.elvevo.settings.ui.SettingsPanelFragment

class ShareAppAction(private val fragment: SettingsPanelFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "Mira! encontré esta app para entrar a la universidad https://n.studyapp.example/universidades"
            )
        }, "Enviar a..."))
    }
}
