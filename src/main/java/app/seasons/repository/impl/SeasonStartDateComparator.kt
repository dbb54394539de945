/*
 * Orders seasons by start date ascending; compareValues puts a null start date first.
 */
package app.seasons.repository.impl

import com.elvevo.core.data.model.Season

class SeasonStartDateComparator : Comparator<Season> {
    override fun compare(season1: Season, season2: Season): Int {
        return compareValues(season1.startDate?.toDate(), season2.startDate?.toDate())
    }
}
