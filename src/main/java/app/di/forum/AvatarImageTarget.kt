/*
 * Glide target for one avatar bitmap. The loaded image always goes into the shared avatars cache
 * under its image key. It is drawn only if the holder is still bound to the message that started
 * the load, because holders are reused while loads are pending.
 */
package app.di.forum

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ui.binding.FeaturedMessageBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvevo.core.data.model.Message

class AvatarImageTarget(
    val binding: FeaturedMessageBinding,
    val userImage: String,
    val holder: FeaturedMessageViewHolder,
    val message: Message,
    val avatars: HashMap<String, Bitmap>
) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        avatars.put(userImage, resource)
        // Only show the avatar if the holder still displays the same message
        if (holder.messageId == message.id) {
            binding.imgUser.setImageBitmap(resource)
        }
    }

    override fun onLoadCleared(drawable: Drawable?) {}
}
