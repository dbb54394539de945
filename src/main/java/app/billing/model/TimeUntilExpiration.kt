/*
 * Holds a countdown split into days, hours, minutes and seconds, each kept as a String.
 */
package app.billing.model

data class TimeUntilExpiration(
    val days: String,
    val hours: String,
    val minutes: String,
    val seconds: String
)
