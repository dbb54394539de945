/*
 * Starts the university-choice activity using an intent that the fragment's app config supplies.
 */
package app.settings.panel

import com.elvevo.settings.ui.SettingsPanelFragment

class NavigateToUniversityAction(private val fragment: SettingsPanelFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(fragment.appConfig.sendToChooseUniversity)
    }
}
