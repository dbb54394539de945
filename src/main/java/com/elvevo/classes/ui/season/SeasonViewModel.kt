package com.elvevo.classes.ui.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.season.SeasonRepository
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.SingleEvent

class SeasonViewModel(
    private val seasonRepository: SeasonRepository
) : ViewModel() {
    /**
     * This starts as an empty list, so observers get a non-null value at once.
     */
    private val _seasons = MutableLiveData<List<Season>>(emptyList())
    val seasons: LiveData<List<Season>> = _seasons

    /**
     * There is no initial value, so observers get nothing until one is posted.
     */
    private val _seasonEvent = MutableLiveData<SingleEvent<Season>>()
    val seasonEvent: LiveData<SingleEvent<Season>> = _seasonEvent
}
