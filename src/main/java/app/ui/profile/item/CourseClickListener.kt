/*
 * Click handler for the course row that runs the bound settings item's onClick on each tap.
 */
package app.ui.profile.item

import android.view.View
import app.settings.item.SettingsItem
import com.elvevo.core.data.model.Course

class CourseClickListener(course: Course?, val action: SettingsItem) : View.OnClickListener {
        override fun onClick(v: View) {
            action.onClick()
        }
    }
