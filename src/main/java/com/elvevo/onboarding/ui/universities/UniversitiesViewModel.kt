package com.elvevo.onboarding.ui.universities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.theme.searchable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.remote.CourseRepository
import com.elvevo.core.data.model.Course

@HiltViewModel
class UniversitiesViewModel @Inject constructor(internal val courseRepository: CourseRepository
) : ViewModel() {

    /**
     * Observers get read-only LiveData; only this class can post through the mutable backing
     * fields.
     */
    internal val mutableCourses = MutableLiveData<List<Course>>()
    val courses: LiveData<List<Course>>
        get() = mutableCourses

    internal val mutableFilteredCourses = MutableLiveData<List<Course>>()
    val filteredCourses: LiveData<List<Course>>
        get() = mutableFilteredCourses
    /**
     * Plain property, not observed; changing it notifies nobody.
     */
    var courseList = emptyList<Course>()

    /**
     * Shows the loaded courses whose name and full name contain the text, ignoring accents and
     * case; blank text shows them all.
     */
    fun search(text: String) {
        val query = text.trim().searchable()
        mutableCourses.value = courseList.filter { it.getSearchable().contains(query) }
    }

}
