/*
 * Shows the profile screen as a RecyclerView list built from SettingsItem entries, where each
 * entry's type picks the row layout. The caller sets items, userType and course, and
 * onBindViewHolder reads them at bind time, so after changing any of them the caller must notify
 * the adapter to redraw. The profile row is filled from the signed-in FirebaseAuth user and
 * userType. List rows are filled from their item, and the course row from course. Each of these
 * rows hands its clicks to the item's onClick.
 */
package app.ui.profile

import android.content.res.ColorStateList
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.settings.item.SettingsItem
import app.ui.binding3.ItemListBinding
import app.ui.binding3.ItemListExpandBinding
import app.ui.binding3.ItemProfileBinding
import app.ui.binding3.ItemSpacerBinding
import app.ui.pill.PillItemBinding
import app.ui.profile.item.CourseClickListener
import app.ui.profile.item.ExpandViewHolder
import app.ui.profile.item.ItemClickListener
import app.ui.profile.item.ListViewHolder
import app.ui.profile.item.ProfileViewHolder
import app.ui.profile.item.SpacerViewHolder
import app.ui.profile.item.UserTypeClickListener
import app.ui.theme.getCompatColor
import app.ui.theme.setTint
import app.ui.holder.HeaderViewHolder
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.elvevo.R
import com.elvevo.core.data.model.Course
import com.elvevo.core.data.model.UserType
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sets both the row count and each row's view type; assigning a new list does not notify the
     * adapter.
     */
    var items = emptyList<SettingsItem>()
    /**
     * A null value is shown the same way as a free account in the profile row.
     */
    var userType: UserType? = null
    /**
     * Only the course row reads this; when it is null the row gets an empty label and its icon
     * background loses its tint.
     */
    var course: Course? = null

    override fun getItemCount(): Int = items.size

    /**
     * Returns the item's type number unchanged, so it must match the cases in onCreateViewHolder;
     * for example, an item with type 4 becomes the profile row.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Inflates each layout with attachToRoot false, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0: pill header, 1: spacer, 3: course row, 4: profile, anything else: list entry
        return when(viewType) {
            0 -> HeaderViewHolder(
                PillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
            1 -> SpacerViewHolder(
                ItemSpacerBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_spacer, parent, false))
            )
            3 -> ExpandViewHolder(
                ItemListExpandBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_list_expand, parent, false))
            )
            4 -> ProfileViewHolder(
                ItemProfileBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false))
            )
            else -> ListViewHolder(
                ItemListBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false))
            )
        }
    }

    /**
     * Chooses the branch by holder class rather than by view type, so header and spacer holders
     * match no branch and keep their inflated look.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is ProfileViewHolder -> {
                val data = items[position]
                // The property is copied to a local so that the null check smart-casts and isFree
                // can be read.
                val userType = userType
                holder.binding.apply {
                    // Falls back to a fixed name when no user is signed in or the user has no
                    // display name.
                    ttName.text = FirebaseAuth.getInstance().currentUser?.displayName?:"Nombre Apellido"
                    Glide.with(vAvatar).load(FirebaseAuth.getInstance().currentUser?.photoUrl?.toString()).placeholder(R.drawable.ic_avatar).into(vAvatar)
                    // A null or free account shows red text and hides the expiry line.
                    if (userType == null || userType.isFree) {
                        ttUserType.text = "Aún no eres Premium :("
                        ttUserType.setTextColor(root.context.getCompatColor(R.color.red))
                        ttExpirationDate.isVisible = false
                    } else {
                        ttUserType.text = "Eres Premium"
                        ttUserType.setTextColor(root.context.getCompatColor(R.color.cyan))
                        // Formats the date as day/month/year with two-digit day and month, using
                        // the US locale so the digits do not change with the device locale.
                        val date = userType.expiration?.toDate()?.let {
                            SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it)
                        }
                        ttExpirationDate.text = "hasta $date"
                        // Turned visible again because a recycled holder may have hidden it in the
                        // free branch.
                        ttExpirationDate.isVisible = true
                    }
                    root.setOnClickListener(UserTypeClickListener(userType, data))
                }
            }
            holder is ListViewHolder -> {
                val data = items[position]
                holder.binding.apply {
                    ttLabel.text = data.label
                    // When icon is null, the image view is left as it is.
                    data.icon?.let { vIcon.setImageResource(it) }
                    // A null tint clears the color filter, so a recycled row drops the tint from
                    // the item it showed before.
                    data.tint?.let {
                        vIcon.setTint(data.tint)
                    } ?: vIcon.clearColorFilter()
                    root.setOnClickListener(ItemClickListener(data))
                }
            }
            holder is ExpandViewHolder -> {
                val data = items[position]
                // The property is copied to a local so every read in this bind sees the same
                // course.
                val course = course
                holder.binding.apply {
                    ttLabel.text = course?.name
                    Glide.with(vIcon).load(course?.whiteIcon).into(vIcon)

                    // backgroundTintList exists only from Lollipop on, so older devices keep the
                    // untinted background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // A course without colorPack sets a null tint list, which removes any
                        // earlier tint.
                        vIcon.backgroundTintList = course?.colorPack?.let {
                            ColorStateList.valueOf(it.getColor(root.context))
                        }
                    }

                    root.setOnClickListener(CourseClickListener(course, data))
                }
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when(holder) {
            is ProfileViewHolder -> {

            }
            is ListViewHolder -> {

            }
            is ExpandViewHolder -> {

            }
        }
    }

}
