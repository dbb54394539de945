/*
 * Switches the fragment between its progress indicator and its list by loading state: loading
 * shows only progress, and success shows only the list.
 */
package app.di.classes

import androidx.core.view.isVisible
import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.LoadingState

class UpdateLoadingStateReference internal constructor(private val fragment: ClassesFragment) :
    (LoadingState?) -> Unit {
    override operator fun invoke(loadingState: LoadingState?) {
        // A null state or any other state leaves visibility unchanged, and a null binding turns
        // each assignment into a no-op through the safe calls.
        when (loadingState) {
            is LoadingState.OnLoading -> {
                fragment.binding?.progress?.isVisible = true
                fragment.binding?.list?.isVisible = false
            }

            is LoadingState.OnSuccess -> {
                fragment.binding?.progress?.isVisible = false
                fragment.binding?.list?.isVisible = true
            }

            else -> return
        }
    }
}
