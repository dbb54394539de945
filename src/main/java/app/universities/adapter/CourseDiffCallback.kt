/*
 * Tells DiffUtil that courses with equal id are the same item, and rebinds when equals finds any
 * other difference.
 */
package app.universities.adapter

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.core.data.model.Course

class CourseDiffCallback : DiffUtil.ItemCallback<Course>() {

    override fun areItemsTheSame(oldItem: Course, newItem: Course): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Course, newItem: Course): Boolean =
        oldItem == newItem
}
