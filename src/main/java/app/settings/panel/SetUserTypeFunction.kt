/*
 * Stores a possibly null user type on the profile adapter and refreshes only item 1, leaving the
 * other items untouched.
 */
package app.settings.panel

import com.elvevo.core.data.model.UserType
import com.elvevo.settings.ui.SettingsPanelFragment

class SetUserTypeFunction(private val fragment: SettingsPanelFragment) : (UserType?) -> Unit {
    override fun invoke(userType: UserType?) = with(fragment.profileAdapter) {
        this.userType = userType
        notifyItemChanged(1)
    }
}
