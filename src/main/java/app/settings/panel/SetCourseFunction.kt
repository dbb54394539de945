/*
 * Stores a new course on the profile adapter and refreshes only item 3, leaving the other profile
 * items untouched.
 */
package app.settings.panel

import com.elvevo.core.data.model.Course
import com.elvevo.settings.ui.SettingsPanelFragment

class SetCourseFunction(private val fragment: SettingsPanelFragment) : (Course) -> Unit {
    override fun invoke(course: Course) = with(fragment.profileAdapter) {
        this.course = course
        notifyItemChanged(3)
    }
}
