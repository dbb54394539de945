/*
 * Tells RecyclerView's diffing that two chat messages are the same entry when their ids match, and
 * unchanged only when they are fully equal.
 */
package app.chat.ui

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.core.data.model.Message

class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem == newItem
}
