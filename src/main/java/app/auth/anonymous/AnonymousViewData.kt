/*
 * Holds the name that the anonymous screen's Init state prefills.
 */
package app.auth.anonymous

data class AnonymousViewData(
   val name: String
)
