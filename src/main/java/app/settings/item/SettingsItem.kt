/*
 * Holds one settings entry's display data and click action, which defaults to doing nothing.
 */
package app.settings.item

data class SettingsItem(
    val label: String? = null,
    val icon: Int? = null,
    val tint: Int? = null,
    val type: Int = 2,
    val onClick: () -> Unit = NoOpAction
)
