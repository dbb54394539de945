package com.elvevo.core.data.model

import l.d.c.j

/**
 * Both dates stay null until set, and this model is not Parcelable.
 */
data class Season(
    var id: String? = null,
    var name: String? = null,
    var startDate: j? = null,
    var endDate: j? = null
)
