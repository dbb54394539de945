/*
 * Binds chat messages into list rows and loads each sender's avatar with Glide. The bitmaps go
 * into an adapter-owned map shared with AvatarTarget, so later binds of the same URL set the
 * bitmap directly. Each row also subscribes to its message's response count reference through a
 * listener kept on the holder, removed on rebind and in onViewRecycled.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemChatMessageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elvevo.R
import com.elvevo.core.data.model.Message

class MessageAdapter(private val onClick: (message: Message) -> Unit) :
    ListAdapter<Message, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    // Avatars already loaded, keyed by image URL
    private val avatarCache: HashMap<String, Bitmap> = HashMap()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(
            ItemChatMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        val vh = holder as MessageViewHolder
        // Stored before the avatar load starts, so AvatarTarget can tell whether this holder still
        // shows the same message when the bitmap arrives.
        vh.messageId = message.id
        with(holder.binding) {
            ttName.text = message.name
            ttMessage.text = message.message
            ttTime.text = message.time

            // A null userImage maps to "", the same key AvatarTarget is given below.
            val cachedAvatar = avatarCache[message.userImage ?: ""]

            if (cachedAvatar == null) {
                // Glide's memory cache is skipped, so in-memory bitmaps come only from avatarCache
                // while the disk cache still keeps fetched images; the grey placeholder shows
                // until the target sets the bitmap.
                Glide.with(imgUser)
                    .asBitmap()
                    .load(message.userImage)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.grey2)
                    .error(R.color.grey2)
                    .into(
                        AvatarTarget(
                            this,
                            message.userImage ?: "",
                            vh,
                            message,
                            avatarCache,
                            onClick
                        )
                    )
            } else {
                imgUser.setImageBitmap(avatarCache[message.userImage ?: ""])
            }

            // The ref and listener are kept on the holder so that onViewRecycled can detach the listener when
            // the holder is reused.
            vh.responseCountListener?.let { vh.responseCountRef?.removeEventListener(it) }
            vh.responseCountRef = message.responseCountReference
            // Only messages with a response count reference get a ResponseCountListener, which
            // then updates this holder's count views on each value change.
            vh.responseCountListener = if (message.responseCountReference == null) null
            else ResponseCountListener(vh).apply {
                message.responseCountReference!!.addValueEventListener(this)
            }


        }

        with(holder.binding.root) {
            setOnClickListener(
                MessageClickListener(
                    vh,
                    message,
                    avatarCache,
                    onClick
                )
            )
        }

    }

    /**
     * Cancels any pending avatar load for the row, restores the grey placeholder and detaches the
     * response count listener, so a reused holder gets no late updates for its old message.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val localHolder = holder as MessageViewHolder
        with(localHolder.binding) {
            Glide.with(imgUser).clear(imgUser)
            imgUser.setImageResource(R.color.grey2)
        }
        localHolder.responseCountListener?.let { localHolder.responseCountRef?.removeEventListener(it) }
    }


}
