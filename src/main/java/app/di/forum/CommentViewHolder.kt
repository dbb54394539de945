/*
 * Recycled row for one forum message, holding the bound message id and an optional database
 * reference and listener.
 */
package app.di.forum

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ForumMessageBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class CommentViewHolder(val binding: ForumMessageBinding) : RecyclerView.ViewHolder(binding.root) {
  var reference: DatabaseReference? = null
  var listener: ValueEventListener? = null
  /**
   * CommentImageTarget compares this id to decide whether a finished image load still belongs to
   * this row.
   */
  var messageId: String? = null
}
