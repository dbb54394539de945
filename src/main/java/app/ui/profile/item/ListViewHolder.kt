/*
 * Keeps the list row's binding so the adapter can set its label, icon and tint.
 */
package app.ui.profile.item

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemListBinding

class ListViewHolder(val binding: ItemListBinding) : RecyclerView.ViewHolder(binding.root)
