/*
 * Shows forum messages in a list whose first row uses the featured layout and every other row uses
 * the comment layout. Binding fills in the texts and loads each avatar through Glide into a shared
 * bitmap cache keyed by image source. It also attaches a Firebase value listener for each row and
 * stores it on the holder; the listener is removed when the holder is rebound or recycled. Glide
 * requests carry the current day as their signature, so avatars cached by Glide are fetched again
 * on a new day.
 */
package app.di.forum

import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeaturedMessageBinding
import app.ui.binding.ForumMessageBinding
import app.util.AppUtilsKt.getDayMonthYear
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.elvevo.R
import com.elvevo.core.data.model.Message
import java.util.Date

class ForumMessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by the image targets and never cleared here; messages without an image share the
     * empty-string key.
     */
    val avatars = HashMap<String, Bitmap>()
    /**
     * Replaced as a whole by ForumMessagesSetterFunction, which then redraws every row.
     */
    var messages: List<Message> = emptyList()

    override fun getItemCount(): Int = messages.size

    /**
     * Only position 0 gets type 0 (featured); all other rows get type 1 (comment), which is what
     * onCreateViewHolder expects.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // Used to hide the connecting line under the last row only.
        val lastItem = position == itemCount - 1
        if (holder is FeaturedMessageViewHolder) {
            val binding = holder.binding
            if (binding != null) {
                holder.messageId = message.id
                binding.ttName.text = message.name
                binding.ttMessage.text = message.message
                binding.ttTimeInVideo.paintFlags =
                    binding.ttTimeInVideo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                val videoPosition = message.videoPosition
                if (videoPosition != null) {
                    // Video position is in milliseconds
                    val totalSeconds = videoPosition.toLong() / 1000
                    val minutes = totalSeconds / 60
                    val hours = minutes / 60
                    val hoursText = if (hours == 0L) "" else "${hours}h:"
                    binding.ttTimeInVideo.text = "ver en " + hoursText +
                            String.format("%02dm:%02ds", minutes % 60, totalSeconds % 60)
                }
                val userImage = message.userImage ?: ""
                // On a cache miss a load starts, and its target fills the cache so later rows with
                // the same key skip Glide. Rows bound before the first load finishes each start
                // their own request.
                if (avatars[userImage] == null) {
                    Glide.with(binding.imgUser).asBitmap().load(message.userImage)
                        .signature(ObjectKey(getDayMonthYear(Date())))
                        .placeholder(R.color.grey2).error(R.color.grey2)
                        .into(AvatarImageTarget(binding, userImage, holder, message, avatars))
                } else {
                    binding.imgUser.setImageBitmap(avatars[userImage])
                }
                // The reference and listener are kept on the holder so onViewRecycled can detach
                // the listener. A holder bound again without being recycled drops its earlier one.
                holder.likesListener?.let { holder.likesReference?.removeEventListener(it) }
                val likesReference = message.likesReference
                holder.likesReference = likesReference
                // With no reference the holder keeps no listener, so recycling has nothing to
                // detach.
                holder.likesListener = if (likesReference != null) {
                    val listener = MessageLikesListener(holder)
                    likesReference.addValueEventListener(listener)
                    listener
                } else {
                    null
                }
            }
            holder.binding?.vLineContinuation?.visibility =
                if (!lastItem) View.VISIBLE else View.GONE
        } else if (holder is CommentViewHolder) {
            val binding = holder.binding
            if (binding != null) {
                holder.messageId = message.id
                binding.ttName.text = message.name
                binding.ttMessage.text = message.message
                binding.ttTime.text = message.time
                val userImage = message.userImage ?: ""
                if (avatars[userImage] == null) {
                    Glide.with(binding.imgUser).asBitmap().load(message.userImage)
                        .signature(ObjectKey(getDayMonthYear(Date())))
                        .placeholder(R.color.grey2).error(R.color.grey2)
                        .into(CommentImageTarget(binding, userImage, holder, message, avatars))
                } else {
                    binding.imgUser.setImageBitmap(avatars[userImage])
                }
                val responseCountReference = message.responseCountReference
                // As for the featured row, drop the listener from an earlier bind so a rebound
                // holder does not keep two listeners attached.
                holder.listener?.let { holder.reference?.removeEventListener(it) }
                holder.reference = responseCountReference
                holder.listener = if (responseCountReference != null) {
                    val listener = CommentCountListener(holder)
                    responseCountReference.addValueEventListener(listener)
                    listener
                } else {
                    null
                }
            }
            holder.binding?.vLineContinuation?.visibility =
                if (!lastItem) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Type 0 is produced only for position 0.
        return if (0 == viewType) {
            val binding =
                FeaturedMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FeaturedMessageViewHolder(binding)
        } else {
            val binding =
                ForumMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CommentViewHolder(binding)
        }
    }


    /**
     * Prepares a holder for reuse. It restores the connecting line, clears any Glide request tied
     * to the image view, shows the grey placeholder, and detaches the Firebase listener so updates
     * stop reaching a row that will show another message.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is FeaturedMessageViewHolder) {
            holder.binding?.vLineContinuation?.setVisibility(View.VISIBLE)
            val image = holder.binding?.imgUser
            image?.let { Glide.with(it).clear(it) }
            image?.setImageResource(R.color.grey2)
            val listener = holder.likesListener
            if (listener != null) {
                val reference = holder.likesReference
                if (reference != null) {
                    reference.removeEventListener(listener)
                }
            }
        } else if (holder is CommentViewHolder) {
            holder.binding?.vLineContinuation?.setVisibility(View.VISIBLE)
            val image = holder.binding?.imgUser
            image?.let { Glide.with(it).clear(it) }
            image?.setImageResource(R.color.grey2)
            val listener = holder.listener
            if (listener != null) {
                val reference = holder.reference
                if (reference != null) {
                    reference.removeEventListener(listener)
                }
            }
        }
    }
}
