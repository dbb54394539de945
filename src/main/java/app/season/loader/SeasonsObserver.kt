/*
 * Forwards each emitted seasons list to the callback; a null emission throws NullPointerException.
 */
package app.season.loader

import androidx.lifecycle.Observer
import com.elvevo.core.data.model.Season

class SeasonsObserver(private val onClick: (List<Season>) -> Unit) : Observer<List<Season>> {
    override fun onChanged(t: List<Season>?) {
        onClick.invoke(t!!)
    }
}
