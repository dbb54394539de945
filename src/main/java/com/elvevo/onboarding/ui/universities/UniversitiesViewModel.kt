package com.elvevo.onboarding.ui.universities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.remote.CourseRepository
import com.elvevo.core.data.model.Course

class UniversitiesViewModel(private val courseRepository: CourseRepository
) : ViewModel() {

    /**
     * Observers get read-only LiveData; only this class can post through the mutable backing
     * fields.
     */
    private val mutableCourses = MutableLiveData<List<Course>>()
    val courses: LiveData<List<Course>>
        get() = mutableCourses

    private val mutableFilteredCourses = MutableLiveData<List<Course>>()
    val filteredCourses: LiveData<List<Course>>
        get() = mutableFilteredCourses
    /**
     * Plain property, not observed; changing it notifies nobody.
     */
    var courseList = emptyList<Course>()


}
