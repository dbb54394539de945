package app.di.forum

import androidx.lifecycle.Observer

/**
 * Lets a plain function observe LiveData; each state is passed straight through.
 */
class StateObserver(private val function: (ForumViewState) -> Unit) : Observer<ForumViewState> {
    override fun onChanged(value: ForumViewState) = function(value)
}
