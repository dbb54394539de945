/*
 * Scroll listener that tells ChatFragment whether the list is at its end, recomputing shouldScroll
 * from the linear layout manager's positions after every scroll event.
 */
package app.chat.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.classes.ui.chat.ChatFragment

class BottomScrollListener(private val fragment: ChatFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount =
            (recyclerView.layoutManager as LinearLayoutManager).childCount
        val totalItemCount =
            (recyclerView.layoutManager as LinearLayoutManager).itemCount
        val pastVisibleItems =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // True once the last item is visible: first visible position 10 plus 5 visible children
        // reaches 15 items, so 15 >= 15 sets shouldScroll.
        fragment.shouldScroll = pastVisibleItems + visibleItemCount >= totalItemCount
    }
}
