/*
 * Click handler for the profile row that passes each tap to the bound settings item's onClick.
 */
package app.ui.profile.item

import android.view.View
import app.settings.item.SettingsItem
import com.elvevo.core.data.model.UserType

class UserTypeClickListener(type: UserType?, val action: SettingsItem) : View.OnClickListener {
        override fun onClick(v: View) {
            action.onClick()
        }
    }
