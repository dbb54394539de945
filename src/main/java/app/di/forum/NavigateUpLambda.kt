package app.di.forum

import androidx.navigation.fragment.NavHostFragment
import com.elvevo.classes.ui.forum.ForumFragment
import kotlin.jvm.internal.Lambda

/**
 * The receiver argument is ignored, and only the stored fragment is used.
 */
class NavigateUpLambda(val fragment: ForumFragment) : Lambda<Unit>(1),
    Function1<r.a.b, Unit> {
    override fun invoke(receiver: r.a.b) {
        NavHostFragment.G0(fragment).h()
    }
}
