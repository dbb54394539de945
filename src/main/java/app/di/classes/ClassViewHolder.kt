/*
 * Holds the inflated class-item binding so the adapter can reach its views.
 */
package app.di.classes

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemClassBinding

internal class ClassViewHolder(
    val binding: ItemClassBinding,
) : RecyclerView.ViewHolder(binding.root)
