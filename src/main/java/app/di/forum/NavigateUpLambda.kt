/*
 * Back-press handler for the forum screen that navigates up with the fragment's navigation
 * controller, receiving the callback as its argument.
 */
package app.di.forum

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.classes.ui.forum.ForumFragment
import kotlin.jvm.internal.Lambda

class NavigateUpLambda(val fragment: ForumFragment) : Lambda<Unit>(1),
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(receiver: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
