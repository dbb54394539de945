/*
 * Passes each university course list straight to the fragment's universities adapter, without
 * touching any views.
 */
package app.onboarding.listeners

import com.elvevo.core.data.model.Course

import com.elvevo.onboarding.ui.UniversityFragment

class SetUniversitiesReference(private val fragment: UniversityFragment) : (List<Course>) -> Unit {

    override fun invoke(value: List<Course>) {
        fragment.universitiesAdapter.submitList(value)
    }
}
