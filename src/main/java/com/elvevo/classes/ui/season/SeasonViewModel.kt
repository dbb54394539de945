/*
 * Holds a season screen's state: a season list that starts empty and a season event wrapped in
 * SingleEvent. Both are written through public MutableLiveData and exposed as read-only LiveData.
 */
package com.elvevo.classes.ui.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.season.SeasonRepository
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SeasonViewModel @Inject constructor(
    val seasonRepository: SeasonRepository
) : ViewModel() {
    val mutableSeasons = MutableLiveData<List<Season>>(emptyList())
    val seasons: LiveData<List<Season>> = mutableSeasons

    val mutableSeasonEvent = MutableLiveData<SingleEvent<Season>>()
    val seasonEvent: LiveData<SingleEvent<Season>> = mutableSeasonEvent
}
