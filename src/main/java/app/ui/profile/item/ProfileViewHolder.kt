/*
 * Keeps the profile row's binding for name, avatar, account status and expiry date.
 */
package app.ui.profile.item

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ItemProfileBinding

class ProfileViewHolder(val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root)
