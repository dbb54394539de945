/*
 * Holds a header row's view for a RecyclerView, with no extra state.
 */
package app.ui.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder (view: View) : RecyclerView.ViewHolder(view)
