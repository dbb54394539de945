/*
 * Fetches seasons from the view model's repository and posts them to mutableSeasons.
 */
package app.season.loader

import com.elvevo.classes.ui.season.SeasonViewModel

suspend fun SeasonViewModel.loadSeasons() {
    mutableSeasons.postValue(seasonRepository.getSeasons())
}
