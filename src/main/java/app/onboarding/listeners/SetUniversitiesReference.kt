package app.onboarding.listeners

import com.elvevo.onboarding.ui.UniversityFragment

class SetUniversitiesReference(private val fragment: UniversityFragment) : (List<Any>) -> Unit {

    override fun invoke(value: List<Any>) {
        // Visibility is left alone. SetPopularReference reveals this list along with the popular
        // one.
        fragment.universitiesAdapter.submitList(value)
    }
}
