/*
 * Sets up the fragment's top bar for a season: its name as the title, or "Clases" when there is
 * none. It also sets an expand indicator and the classes icon and clears the tint. Tapping the
 * title opens the season dialog.
 */
package app.di.classes

import com.elvevo.R
import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.Season
import com.elvevo.core.ui.custom.TopBarView
import com.elvevo.settings.ui.SettingsPanelFragment

class SetSeasonTitleReference internal constructor(private val fragment: ClassesFragment) :
    (Season?) -> Unit {
    override operator fun invoke(season: Season?) {
        val seasonName = season?.name
        // This must run while the fragment's view exists, since requireView throws otherwise.
        fragment.requireView().findViewById<TopBarView>(R.id.vTopBar)!!.apply {
            title = seasonName ?: "Clases"
            showExpand = true
            icon = R.drawable.ic_classes
            tint = null // limpiar el tinte color
            setMainClickListener(FragmentClickListener(fragment, seasonName))
            // The action opens the settings panel over home, in home's own container.
            setActionClickListener {
                fragment.parentFragmentManager.beginTransaction().add(fragment.id, SettingsPanelFragment()).commit()
            }
        }
    }
}
