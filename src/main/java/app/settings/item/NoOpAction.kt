/*
 * A shared do-nothing action for places that require a click handler.
 */
package app.settings.item

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
