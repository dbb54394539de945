package com.elvevo.classes.data.model

import app.attendance.Attendance

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class FirebaseAttendance(
    val id: String = "",
    val time: Long = 0L
) {
    fun toDomainModel() = Attendance(id, time)
}
