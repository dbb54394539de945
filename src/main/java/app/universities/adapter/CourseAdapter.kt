/*
 * Shows a list of Course items in a RecyclerView in one of two looks chosen for the whole list:
 * viewType 0 uses a popular card, any other value a plain label row. onCreateViewHolder inflates
 * the layout and builds the binding by hand, onBindViewHolder fills it from the course and loads
 * its icon with Glide, and onViewRecycled cancels that load. A click on a row calls onClick with
 * its course, and list updates are diffed by CourseDiffCallback.
 */
package app.universities.adapter

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.elvevo.R
import com.elvevo.core.data.model.Course
import app.ui.binding2.CardItemBinding
import app.ui.binding2.LabelBinding
import app.universities.holder.CourseClickListener
import app.universities.holder.CourseViewHolder
import app.universities.holder.PopularClickListener
import app.universities.holder.PopularCourseViewHolder

/**
 * viewType defaults to 1, which selects the plain label layout; only 0 selects the popular card.
 */
class CourseAdapter(
    private val onClick: (Course) -> Unit,
    private val viewType: Int = 1
) : ListAdapter<Course, RecyclerView.ViewHolder>(
    CourseDiffCallback()
) {

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same type, so one adapter never mixes both layouts.
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val course: Course = getItem(position)
        // Dispatch is by holder class, which onCreateViewHolder picked from viewType.
        if (holder is PopularCourseViewHolder) {
            val binding: CardItemBinding = holder.binding
            binding.title.text = course.name
            Glide.with(binding.root).load(course.whiteIcon).into(binding.icon)
            // Tints are set only on API 21 and above; older devices keep the layout's own colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.card.backgroundTintList = ColorStateList.valueOf(
                    course.colorPack.getDarkColor(
                        binding.root.context
                    )
                )
                binding.icon.backgroundTintList = ColorStateList
                    .valueOf(course.colorPack.getColor(binding.root.context))
            }
            // A new listener is set on each bind so a recycled row reports its current course.
            binding.root.setOnClickListener(PopularClickListener(course, onClick))
        } else if (holder is CourseViewHolder) {
            val binding: LabelBinding = holder.binding
            // The label row shows fullName while the popular card shows name.
            binding.label.text = course.fullName
            Glide.with(binding.root).load(course.whiteIcon).into(binding.icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.icon.backgroundTintList = ColorStateList
                    .valueOf(course.colorPack.getColor(binding.root.context))
            }
            binding.root.setOnClickListener(CourseClickListener(course, onClick))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> {
                // initialize a new view with the popular item layout
                val inflatedView = layoutInflater.inflate(R.layout.item_university_popular, parent, false)
                // Each required view is looked up by ID; if one is missing, no holder is built and
                // a NullPointerException names that ID's resource.
                val title = inflatedView.findViewById<TextView>(R.id.ttName)
                    ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.ttName))
                val icon = inflatedView.findViewById<ImageView>(R.id.vIcon)
                    ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.vIcon))
                val card = inflatedView.findViewById<MaterialCardView>(R.id.vIconBackground)
                    ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.vIconBackground))
                // The inflated root must be a LinearLayout, or this cast throws
                // ClassCastException.
                PopularCourseViewHolder(
                    CardItemBinding(
                        inflatedView as LinearLayout,
                        title,
                        icon,
                        card
                    )
                )
            } else -> {
                // initialize a new view with the regular item layout
                val inflatedView = layoutInflater.inflate(R.layout.item_university, parent, false)
                val label = inflatedView.findViewById<TextView>(R.id.ttName)
                    ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.ttName))
                val icon = inflatedView.findViewById<ImageView>(R.id.vIcon)
                    ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(R.id.vIcon))
                // Same checks as the popular branch, but with no card view to find.
                CourseViewHolder(
                    LabelBinding(
                        inflatedView as LinearLayout,
                        label,
                        icon
                    )
                )
            }
        }
    }

    /**
     * Clearing the Glide target cancels any pending load so a late image does not land in the row
     * after it is rebound to another course.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PopularCourseViewHolder) {
            Glide.with(holder.binding.root).clear(holder.binding.icon)
        } else if (holder is CourseViewHolder) {
            Glide.with(holder.binding.root).clear(holder.binding.icon)
        }
    }
}
