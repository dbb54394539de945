package app.di.forum

import com.elvevo.classes.ui.forum.ForumFragment
import com.elvevo.core.data.model.Message
import java.util.Objects
import kotlin.jvm.internal.FunctionReference

class ForumMessagesSetterFunction(fragment: ForumFragment) :
    FunctionReference(1, fragment, ForumFragment::class.java, "setForumMessages", "setForumMessages(Ljava/util/List;)V", 0),
    Function1<List<Message>, Unit> {
    /**
     * The whole list is replaced and every row is rebound, with no diffing of old and new items.
     */
    override fun invoke(p1: List<Message>) {
        val adapter = (this.receiver as ForumFragment).forumAdapter
        Objects.requireNonNull(adapter)
        adapter.messages = p1
        adapter.notifyDataSetChanged()
    }
}
