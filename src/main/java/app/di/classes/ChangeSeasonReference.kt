/*
 * Observer callback that passes a season event's content through runOnce to a SeasonChangeHandler
 * bound to the fragment; a null event is ignored.
 */
package app.di.classes

import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.core.data.model.Season

class ChangeSeasonReference internal constructor(private val fragment: ClassesFragment) :
    (SingleEvent<Season>?) -> Unit {
    override operator fun invoke(event: SingleEvent<Season>?) {
        event?.runOnce(SeasonChangeHandler(fragment))
    }
}
