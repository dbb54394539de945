/*
 * Callback that swaps the forum adapter's message list and redraws all rows; the fragment's
 * adapter must already exist when it runs.
 */
package app.di.forum

import com.elvevo.classes.ui.forum.ForumFragment
import com.elvevo.core.data.model.Message
import java.util.Objects

class ForumMessagesSetterFunction(private val fragment: ForumFragment) : Function1<List<Message>, Unit> {
    override fun invoke(p1: List<Message>) {
        val adapter = fragment.forumAdapter
        Objects.requireNonNull(adapter)
        adapter.messages = p1
        adapter.notifyDataSetChanged()
    }
}
