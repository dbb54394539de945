/*
 * Plain data holder for a named period with Firebase start and end timestamps.
 */
package com.elvevo.core.data.model

import com.google.firebase.Timestamp

data class Season(
    var id: String? = null,
    var name: String? = null,
    var startDate: Timestamp? = null,
    var endDate: Timestamp? = null
)
