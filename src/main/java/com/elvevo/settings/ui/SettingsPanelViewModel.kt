/*
 * Holds the panel's course and user type in LiveData and fills them through loadCourse and
 * loadUserType, which receive the whole ViewModel.
 */
package com.elvevo.settings.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.CourseRepository
import app.data.remote.UserTypeRepository
import app.settings.panel.loadCourse
import app.settings.panel.loadUserType
import com.elvevo.core.data.model.Course
import com.elvevo.core.data.model.UserType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsPanelViewModel @Inject constructor(
    val courseRepository: CourseRepository,
    val userTypeRepository: UserTypeRepository,
) : ViewModel() {

    /**
     * The course is non-null, while the user type may be posted as null.
     */
    val courseData = MutableLiveData<Course>()
    val userTypeData = MutableLiveData<UserType?>()

    /** Loads the stored course, and follows the user's subscription live. */
    fun load() {
        // Two separate coroutines, so following the user type never delays the course load; both
        // end when the ViewModel is cleared.
        viewModelScope.launch { loadCourse(this@SettingsPanelViewModel) }
        viewModelScope.launch { loadUserType(this@SettingsPanelViewModel) }
    }
}
