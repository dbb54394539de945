/*
 * Function object that leaves all back handling to the held fragment's handleBack whenever the
 * back callback fires.
 */
package app.onboarding.listeners

import androidx.activity.OnBackPressedCallback
import com.elvevo.onboarding.ui.UniversityFragment

/**
 * Back-press callback body for UniversityFragment. The callback argument is unused.
 */
class UniversityBackPressHandler(private val fragment: UniversityFragment) : (OnBackPressedCallback) -> Unit {

    override fun invoke(event: OnBackPressedCallback) {
        fragment.handleBack()
    }
}
