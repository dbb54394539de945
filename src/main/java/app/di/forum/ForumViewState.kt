package app.di.forum

/**
 * One-off events the forum fragment renders in setState.
 */
sealed class ForumViewState {
  /** A message was submitted; the input is cleared. */
  object Sent : ForumViewState()

  /** Shows a Snackbar message. */
  data class Snackbar(val message: String) : ForumViewState()

  /** An error occurred. */
  data class Error(val exception: Throwable? = null) : ForumViewState()
}
