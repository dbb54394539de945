/*
 * Holder for the featured forum row. The adapter stores the bound message id and the likes
 * reference and listener here so it can detach that listener later.
 */
package app.di.forum

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeaturedMessageBinding
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

class FeaturedMessageViewHolder(val binding: FeaturedMessageBinding?) :
    RecyclerView.ViewHolder(binding!!.root) {
    var likesListener: ValueEventListener? = null
    var likesReference: DatabaseReference? = null
    var messageId: String? = null

}
