/*
 * Shows media entries as class cards, diffed by MediaDiffCallback, and forwards each card's click
 * to the given onClick. Binding fills in the title, subject, color tint, time and thumbnail. Day
 * and month appear only when a card's date differs from the card before it, so a list in date
 * order reads as groups by day.
 */
package app.di.classes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemClassBinding
import app.ui.theme.setTint
import app.util.AppUtilsKt.getDayAsString
import app.util.AppUtilsKt.getDayMonthYear
import app.util.AppUtilsKt.getHourAsString
import app.util.AppUtilsKt.getMinutesAsString
import app.util.AppUtilsKt.getMonthAsString
import app.util.AppUtilsKt.isAM
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.elvevo.core.data.model.Media
import java.util.Date

class ClassesAdapter(
    private val onClick: (Media) -> Unit,
) : ListAdapter<Media, RecyclerView.ViewHolder>(MediaDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemClassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClassViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The first row has no predecessor, so it always shows its date.
        val previousItem = if (position > 0) getItem(position - 1) else null
        val currentItem = currentList[position]

        // The date is hidden only when both cards have dates on the same day; a null date on
        // either side leaves it shown. For example, with two classes on one day, the second card
        // hides its day and month.
        val showDate = !(previousItem?.date?.let {
            getDayMonthYear(it.toDate()) ==
                    currentItem.date?.let { date -> getDayMonthYear(date.toDate()) }
        } ?: false)

        (holder as ClassViewHolder).binding.apply {
            ttTitle.text = currentItem.title
            ttSubjectName.text = currentItem.subject?.name
            vColorIndicator.setTint(currentItem.colorPack.getColorResource())

            ttHour.text = "${currentItem.date?.let { getHourAsString(it.toDate()) }
            }:${currentItem.date?.let { getMinutesAsString(it.toDate()) }}"
            // A missing date falls into the PM branch, because only an explicit true picks AM.
            ttTimePeriod.text = if (currentItem.date?.let { isAM(it.toDate()) } == true) {
                "AM"
            } else {
                "PM"
            }

            ttDay.text = currentItem.date?.let { getDayAsString(it.toDate()) }
            // The month name is cut to its first three characters for the header.
            ttMonth.text = currentItem.date?.let { getMonthAsString(it.toDate()) }?.substring(0, 3)

            ttDay.isVisible = showDate
            ttMonth.isVisible = showDate

            // Past classes are drawn at full opacity, and upcoming or undated ones at 60%.
            root.alpha = if (currentItem.date?.toDate()?.before(Date()) == true) 1f else .6f

            Glide.with(root)
                .load(currentItem.img)
                .signature(ObjectKey(getDayMonthYear(Date())))
                .placeholder(currentItem.placeholder)
                .transition(
                    withCrossFade(
                        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(false).build()
                    )
                )
                .into(vThumbnail)

            root.setOnClickListener(MediaClickListener(currentItem, onClick))
        }
    }
}
