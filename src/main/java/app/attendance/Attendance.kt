/*
 * Holds an attendance record's id and its total class time.
 */
package app.attendance

data class Attendance(
    val id: String = "",
    var totalTimeInClass: Long = 0,
)
