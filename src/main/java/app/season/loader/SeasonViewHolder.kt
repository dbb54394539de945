/*
 * Row holder for one season; its binding must be non-null when constructed.
 */
package app.season.loader

import androidx.recyclerview.widget.RecyclerView
import app.modules.classes.binding.ItemSeasonBinding

class SeasonViewHolder(
        val binding : ItemSeasonBinding?
) : RecyclerView.ViewHolder(binding!!.root)
