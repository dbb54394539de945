/*
 * Feeds the popular courses to the fragment's popular adapter, then reveals the empty text, main
 * list and secondary list and hides the loader.
 */
package app.onboarding.listeners

import android.view.View
import com.elvevo.core.data.model.Course
import com.elvevo.onboarding.ui.UniversityFragment

class SetPopularReference(private val fragment: UniversityFragment) : (List<Course>) -> Unit {

    override fun invoke(value: List<Course>) {
        fragment.popularAdapter.submitList(value)

        // With no binding, only the adapter receives the list.
        with(fragment.binding ?: return) {
            emptyText.visibility = View.VISIBLE
            list.visibility = View.VISIBLE
            secondaryList.visibility = View.VISIBLE
            loader.visibility = View.GONE
        }
    }
}
