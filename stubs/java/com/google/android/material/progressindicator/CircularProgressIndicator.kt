// Stand-in for Material's CircularProgressIndicator, which the Material version that links here
// (1.2.1) lacks: an indeterminate circular progress bar that shows, hides and takes an indicator
// colour.
package com.google.android.material.progressindicator

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

class CircularProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyle) {

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * Only the first colour is used; Material cycles through all given colours.
     */
    fun setIndicatorColor(vararg colors: Int) {
        indeterminateTintList = ColorStateList.valueOf(colors.first())
    }
}
