/*
 * Back-press action for the name screen. It is written as a function object that passes the held
 * fragment to NameFragment.navigateBack.
 */
package app.onboarding.listeners

import androidx.activity.OnBackPressedCallback
import com.elvevo.onboarding.ui.NameFragment

/**
 * Back-press callback body that ignores the callback and always calls navigateBack.
 */
class NameBackPressHandler(private val fragment: NameFragment) : (OnBackPressedCallback) -> Unit {

    override fun invoke(event: OnBackPressedCallback) {
        NameFragment.navigateBack(fragment)
    }
}
