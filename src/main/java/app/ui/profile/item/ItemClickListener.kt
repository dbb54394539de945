/*
 * Click handler for plain list rows that passes each tap to the item's onClick.
 */
package app.ui.profile.item

import android.view.View
import app.settings.item.SettingsItem

class ItemClickListener(val action: SettingsItem) : View.OnClickListener {

        override fun onClick(v: View) = action.onClick()
    }
