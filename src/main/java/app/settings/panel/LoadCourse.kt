/*
 * Loads the stored course into courseData, using a fixed default id when no course id is saved.
 */
package app.settings.panel

import com.elvevo.settings.ui.SettingsPanelViewModel

suspend fun loadCourse(viewModel: SettingsPanelViewModel): Unit = with(viewModel) {
    courseData.value = courseRepository.loadCourse(courseRepository.preferences.courseId ?: "UNAM")
}
