/*
 * Declares suspending loads of all seasons and of a single season.
 */
package app.season

import com.elvevo.core.data.model.Season

interface SeasonRepository {
    suspend fun getSeasons(): List<Season>
    suspend fun getSeason(): Season
}
