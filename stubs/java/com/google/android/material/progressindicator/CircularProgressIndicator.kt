// Stand-in for Material's CircularProgressIndicator, which the Material version that links here
// (1.2.1) lacks: an indeterminate circular progress bar.
package com.google.android.material.progressindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class CircularProgressIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyle)
