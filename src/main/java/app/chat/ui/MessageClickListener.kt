/*
 * Click listener that passes its bound message to the onClick callback; the holder and avatar
 * cache arguments are not kept.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.view.View
import com.elvevo.core.data.model.Message

class MessageClickListener(
    holder: MessageViewHolder,
    private val message: Message,
    avatarCache: HashMap<String, Bitmap>,
    private val onClick: (message: Message) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClick(message)
    }
}
