/*
 * Loads the seasons collection newest first, relabels names by id prefix, and picks the live
 * season; getSeason re-sorts that list oldest first before comparing start dates with the current
 * time.
 */
package app.seasons.repository.impl

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.elvevo.core.data.model.Season
import app.season.SeasonRepository
import kotlinx.coroutines.tasks.await
import java.util.Date

class SeasonRepositoryImpl(firestore: FirebaseFirestore): SeasonRepository {

    private val seasonsCollection = firestore.collection("seasons")

    override suspend fun getSeasons(): List<Season> {
        return try {
            seasonsCollection.orderBy("startDate", Query.Direction.DESCENDING).get().await().toObjects(Season::class.java).map {
                it.name = when {
                    // For example, an id starting with U turns "Curso A" into "Universidades A";
                    // ids matching neither prefix keep their name.
                    it.id?.startsWith("U") == true -> it.name?.replace("Curso", "Universidades")
                    it.id?.startsWith("AB") == true -> it.name?.replace("Curso", "Acredita-Bach")
                    else -> it.name
                }
                it
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun getSeason(): Season {
        val seasons = getSeasons().sortedWith(SeasonStartDateComparator())
        var season: Season? = null
        // The season preceding the first one that has not started yet is taken as live; when
        // every season has started, the latest one is.
        seasons.forEachIndexed { i, it ->
            if (season == null && it.startDate!!.toDate() > Date())
                // With starts on days 1, 5 and 9 and today day 6, index 2 is the first future one,
                // so index 1 wins; a future index 0 stays 0.
                season = seasons[maxOf(i - 1, 0)]
        }
        return season ?: seasons.last()
    }
}
