/*
 * Holds one subject as LiveData for a screen to observe and update.
 */
package com.elvevo.core.ui.subject

import com.elvevo.core.data.model.Subject

import app.data.remote.SubjectRepository

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubjectViewModel(subjectRepository: SubjectRepository) :
    ViewModel() {
    val subject = MutableLiveData<Subject>()
}
