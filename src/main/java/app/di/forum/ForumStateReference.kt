package app.di.forum

import app.util.hideLoading
import app.util.showSnackbar
import com.elvevo.classes.ui.forum.ForumFragment
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass

/**
 * Function object that applies a ForumViewState to the fragment held as its receiver.
 */
internal class ForumStateReference(fragment: ForumFragment) : FunctionReference(1, fragment), (ForumViewState) -> Unit {
    override fun getOwner(): KClass<*> = ForumFragment::class
    override fun getName(): String = "setState"
    override fun getSignature(): String = "setState(Lcom/elvevo/classes/ui/forum/ForumViewState;)V"
    override fun invoke(p1: ForumViewState) {
        with(receiver as ForumFragment) {
            // States that arrive without a binding are dropped.
            val binding = binding ?: return
            when (p1) {
                is ForumViewState.Sent -> {
                    binding.root?.hideLoading()
                    // The newest message is last, at itemCount - 1.
                    binding.list?.scrollToPosition(adapter.itemCount - 1)
                    binding.input?.setText("")
                }
                is ForumViewState.Snackbar -> binding.root?.showSnackbar(p1.message)
                is ForumViewState.Error -> binding.root?.showSnackbar(p1.exception?.message.orEmpty())
            }
        }
    }
}
