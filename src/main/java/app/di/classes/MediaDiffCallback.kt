/*
 * Diff rules for media lists: the same id means the same entry, and full equality decides whether
 * it needs rebinding.
 */
package app.di.classes

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.core.data.model.Media

class MediaDiffCallback : DiffUtil.ItemCallback<Media>() {
    override fun areItemsTheSame(oldItem: Media, newItem: Media): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Media, newItem: Media): Boolean =
        oldItem == newItem
}
