/*
 * Wraps the spacer layout and does not keep the binding, because the adapter never fills it.
 */
package app.ui.profile.item

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemSpacerBinding

class SpacerViewHolder(binding: ItemSpacerBinding) : RecyclerView.ViewHolder(binding.root)
