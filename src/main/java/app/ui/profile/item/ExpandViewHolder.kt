/*
 * Holds the course row's binding so the adapter can fill its label and icon.
 */
package app.ui.profile.item

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemListExpandBinding

class ExpandViewHolder(val binding: ItemListExpandBinding) : RecyclerView.ViewHolder(binding.root)
