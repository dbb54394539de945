/*
 * Applies each view state to the fragment's views, and does nothing while the fragment's binding
 * is null.
 */
package app.di.forum

import app.ui.theme.hideKeyboard
import app.ui.theme.snackbar
import com.elvevo.classes.ui.forum.ForumFragment

/**
 * Function object that applies a ForumViewState to the fragment it holds.
 */
internal class ForumStateReference(private val fragment: ForumFragment) : (ForumViewState) -> Unit {
    override fun invoke(p1: ForumViewState) {
        with(fragment) {
            val binding = binding ?: return
            // Covers all three states. An Error whose exception or message is null shows empty
            // snackbar text.
            when (p1) {
                is ForumViewState.Sent -> {
                    binding.root?.hideKeyboard()
                    // Scrolls to the last index; with 5 items that is position 4.
                    binding.list?.scrollToPosition(forumAdapter.itemCount - 1)
                    binding.input?.setText("")
                }
                is ForumViewState.Snackbar -> binding.root?.snackbar(p1.message)
                is ForumViewState.Error -> binding.root?.snackbar(p1.exception?.message.orEmpty())
            }
        }
    }
}
