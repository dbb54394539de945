/*
 * Holds the card binding CourseAdapter creates when its viewType is 0.
 */
package app.universities.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding

class PopularCourseViewHolder(val binding: CardItemBinding)
    : RecyclerView.ViewHolder(binding.root)
