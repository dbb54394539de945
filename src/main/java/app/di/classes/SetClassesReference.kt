/*
 * Observer callback that hands each new media list to the fragment's adapter for diffing, with no
 * commit callback.
 */
package app.di.classes

import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.Media

class SetClassesReference internal constructor(private val fragment: ClassesFragment) :
    (List<Media>) -> Unit {
    override operator fun invoke(list: List<Media>) {
        fragment.adapter.submitList(list, null)
    }
}
