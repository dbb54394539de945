/*
 * Holds the twelve month names in one shared array.
 */
package app.util.constants

/**
 * The Spanish month names, from January, indexed as Calendar.MONTH counts.
 */
object MonthNames {
    @JvmField
    val MONTHS = arrayOf(
        "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
    )

    /**
     * Returns MONTHS itself, not a copy, so writes through names change MONTHS.
     */
    val names get() = MONTHS
}
