/*
 * Lists seasons in a RecyclerView beneath two fixed header rows, a pill row and a section title,
 * and reports a tapped season through onClick. getItemViewType maps positions to types,
 * onCreateViewHolder inflates a matching holder, and onBindViewHolder fills only season rows,
 * shifting the position by two into seasons. Callers replace seasons and must notify the adapter
 * themselves.
 */
package app.season.loader

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.modules.classes.binding.ItemSeasonBinding
import app.ui.pill.PillItemBinding
import app.ui.holder.HeaderViewHolder
import app.util.constants.MonthNames
import app.ui.theme.ColorPalette
import com.elvevo.R
import com.elvevo.core.data.model.Season
import java.util.Calendar

class SeasonAdapter(private val onClick: (Season) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var seasons = emptyList<Season>()

    /**
     * The two header rows always count, so an empty list still shows both headers.
     */
    override fun getItemCount(): Int =
        seasons.size + 2

    // 0: pill row, 1: section title, every later position: a season
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }

    /**
     * Header types get a HeaderViewHolder that onBindViewHolder never touches, so headers show
     * only what their layouts hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                HeaderViewHolder(
                    PillItemBinding.inflate(inflater, parent, false).root
                )
            }
            1 -> {
                HeaderViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_season_title, parent, false) as TextView
                )
            }
            else -> {
                SeasonViewHolder(
                    ItemSeasonBinding.inflate(LayoutInflater.from(parent.context),
                        parent, false)
                )
            }
        }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SeasonViewHolder -> {
            }
        }
    }

    @SuppressLint("NewApi", "SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SeasonViewHolder -> {
                // Adapter position 2 is the first season, so pos 0 reads seasons[0].
                val pos = position - 2
                // Colours cycle by season index; with a palette of 5 packs, season 7 takes pack 2.
                val bgColorPack = ColorPalette.colorPacks[pos % ColorPalette.colorPacks.size]
                val clsClick = onClick
                holder.binding?.apply {
                    ttTitle.text = seasons[pos].name

                    // Builds "start - end", each date as the first three letters of
                    // MonthNames.names at the Calendar month index (0 to 11) plus the day of
                    // month; a missing date shows "???". Each month name needs at least three
                    // characters or substring throws.
                    ttDates.text = "${
                        seasons[pos].startDate?.toDate()
                            ?.run {
                                val c = Calendar.getInstance().apply {
                                    timeInMillis = this@run.time
                                }
                                val month = MonthNames.names[c[Calendar.MONTH]]
                                String.format("%s %s", month.substring(0, 3),
                                    c[Calendar.DAY_OF_MONTH]
                                )
                            } ?: "???"
                    } - ${
                        seasons[pos].endDate?.toDate()
                            ?.run {
                                val c = Calendar.getInstance().apply {
                                    timeInMillis = this@run.time
                                }
                                val month = MonthNames.names[c[Calendar.MONTH]]
                                String.format("%s %s", month.substring(0, 3),
                                    c[Calendar.DAY_OF_MONTH]
                                )
                            } ?: "???"
                    }"

                    thumbnailCard.apply {
                        setCardBackgroundColor(
                            bgColorPack.getTransparentColor(root.context)
                        )
                    }

                    // backgroundTintList needs API 21, so older devices keep the layout's own date
                    // background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ttDates.backgroundTintList =
                            ColorStateList.valueOf(
                                bgColorPack.getColor(root.context)
                            )
                    }

                    // A new listener replaces the old one on every bind, so a recycled row reports
                    // the season last bound to it.
                    root.setOnClickListener(SeasonClickListener(holder,seasons[pos],bgColorPack,clsClick))
                }
            }
        }
    }
}
