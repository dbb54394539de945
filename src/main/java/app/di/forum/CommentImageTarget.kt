/*
 * Glide target that receives a decoded bitmap and stores it in the shared cache under its key. It
 * draws the bitmap into the row's user image only if the holder still shows the message the load
 * was started for.
 */
package app.di.forum

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.ui.binding.ForumMessageBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvevo.core.data.model.Message
import java.util.HashMap

class CommentImageTarget(private val binding: ForumMessageBinding,
                         private val key: String,
                         private val holder: CommentViewHolder,
                         private val message: Message,
                         private val bitmapCache: HashMap<String, Bitmap>) : CustomTarget<Bitmap>() {
  /**
   * Nothing is released here, so the bitmap stays in the cache after the load is cleared.
   */
  override fun onLoadCleared(placeholder: Drawable?) = Unit
  override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
    bitmapCache[key] = resource
    // Holders are recycled, so a row may be rebound to another message while the image loads. In
    // that case the bitmap is cached but not drawn, and the wrong row never shows it.
    if (holder.messageId == message.id) {
      binding.imgUser.setImageBitmap(resource)
    }
  }
}
