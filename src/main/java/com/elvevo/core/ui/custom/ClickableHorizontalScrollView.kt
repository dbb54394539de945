/*
 * Horizontal scroll view that still scrolls but can report a press as unhandled, so views behind
 * it may get the press.
 */
package com.elvevo.core.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

// Custom scroll view that allows to pass click events through it
class ClickableHorizontalScrollView(context: Context, attributeSet: AttributeSet?) :
    HorizontalScrollView(context, attributeSet, 0) {
    var letTouchesThrough = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val superResult = super.onTouchEvent(event)
        // The parent handles the event first, so scroll state stays current; returning false on
        // ACTION_DOWN then tells Android this view did not take the gesture.
        if (event?.action == MotionEvent.ACTION_DOWN && letTouchesThrough) {
            return false
        }
        return superResult
    }
}
