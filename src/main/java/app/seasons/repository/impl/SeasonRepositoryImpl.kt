package app.seasons.repository.impl

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.elvevo.core.data.model.Season
import app.season.SeasonRepository
import kotlinx.coroutines.tasks.await
import java.util.Date

class SeasonRepositoryImpl(firestore: FirebaseFirestore): SeasonRepository {

    private val seasonsCollection = firestore.collection("seasons")

    override suspend fun loadSeasons(): List<Season> {
        return try {
            // Newest first. Each name has "Curso" swapped for a label chosen by id prefix.
            seasonsCollection.orderBy("startDate", Query.Direction.DESCENDING).get().await().toObjects(Season::class.java).map {
                it.name = when {
                    it.id?.startsWith("U") == true -> it.name?.replace("Curso", "Universidades")
                    it.id?.startsWith("AB") == true -> it.name?.replace("Curso", "Acredita-Bach")
                    else -> it.name
                }
                it
            }
        } catch (e: Exception) {
            // Any load failure yields an empty list rather than throwing.
            e.printStackTrace()
            emptyList()
        }
    }

    override suspend fun loadCurrentLiveSeason(): Season? {
        // Re-sorted oldest first. Seasons without a startDate sort before all others.
        val seasons = loadSeasons().sortedWith(SeasonStartDateComparator())
        var season: Season? = null
        // The season preceding one that has not started yet is taken as live
        seasons.forEachIndexed { i, it ->
            if (it.startDate!!.toDate() > Date())
                season = seasons[i - 1]
        }
        return season ?: seasons.first()
    }
}
