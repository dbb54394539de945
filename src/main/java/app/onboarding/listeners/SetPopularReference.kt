package app.onboarding.listeners

import android.view.View
import com.elvevo.onboarding.ui.UniversityFragment

class SetPopularReference(private val fragment: UniversityFragment) : (List<Any>) -> Unit {

    override fun invoke(value: List<Any>) {
        fragment.popularAdapter.submitList(value)

        // The list is submitted even without a binding. Only the switch from loading to content is
        // skipped.
        with(fragment.binding ?: return) {
            ttPopular.visibility = View.VISIBLE
            vRecyclerPopular.visibility = View.VISIBLE
            vRecyclerUniversities.visibility = View.VISIBLE
            vLoadingIndicator.visibility = View.GONE
        }
    }
}
