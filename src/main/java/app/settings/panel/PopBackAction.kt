/*
 * Wraps the fragment's popBack so that it can serve as a click action.
 */
package app.settings.panel

import com.elvevo.settings.ui.SettingsPanelFragment

internal class PopBackAction(private val fragment: SettingsPanelFragment) : () -> Unit {
    override fun invoke() = fragment.popBack()
}
