/*
 * Holds the label-row binding CourseAdapter creates for any viewType besides 0.
 */
package app.universities.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LabelBinding

class CourseViewHolder(val binding: LabelBinding)
    : RecyclerView.ViewHolder(binding.root)
