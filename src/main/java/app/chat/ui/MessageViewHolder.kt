/*
 * Row holder for one chat message, carrying its view binding plus the response count subscription
 * and the id of the message it currently shows.
 */
package app.chat.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChatMessageBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class MessageViewHolder(val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {

    var responseCountRef: DatabaseReference? = null
    var responseCountListener: ValueEventListener? = null
    var messageId: String? = null

    /**
     * A count of 3 shows "3" with its icon; 0 or a negative count hides both views with GONE.
     */
    fun updateResponseCount(rCount: Int) {
        if (rCount > 0) {
            binding.ttResponseCount.text = String.format("%s", rCount)
            binding.ttResponseCount.visibility = View.VISIBLE
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.ttResponseCount.visibility = View.GONE
            binding.imageView.visibility = View.GONE
        }
    }

}
