package app.chat.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ui.binding.ItemChatMessageBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvevo.core.data.model.Message

/**
 * avatarUrl is empty when there is none, and is the cache key shared with
 * MessageAdapter.
 */
class AvatarTarget(
    private val binding: ItemChatMessageBinding,
    private val avatarUrl: String,
    private val holder: MessageViewHolder,
    private val message: Message,
    private val avatarCache: HashMap<String, Bitmap>,
    private val onLoaded: (message: Message) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val mutableResource =
            resource
        // Cached even if the holder has moved on, so the next bind of this URL skips loading.
        avatarCache[avatarUrl] = mutableResource
        // The holder may have been rebound to another message meanwhile
        if (holder.messageId == message.id)
            binding.imgUser.setImageBitmap(avatarCache[avatarUrl])
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
