/*
 * Exposes the subjects to pick from and the chosen subject as LiveData for a picker screen.
 */
package com.elvevo.core.ui.subjectPicker

import com.elvevo.core.data.model.SingleEvent
import com.elvevo.core.data.model.Subject

import app.data.remote.SubjectRepository
import app.prefs.SessionPrefs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubjectPickerViewModel(
    subjectRepository: SubjectRepository,
    preferencesRepository: SessionPrefs,
) :
    ViewModel() {
    /**
     * Starts as an empty list, so observers get a non-null list before any subjects are set.
     */
    val subjects = MutableLiveData<List<Subject>>(emptyList())

    val selectedSubject = MutableLiveData<SingleEvent<Subject>>()
}
