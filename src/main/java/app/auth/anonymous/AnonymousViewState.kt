/*
 * Closed set of screen states: SignUpClickListener emits them and ViewStateHandler renders each
 * one.
 */
package app.auth.anonymous

sealed class AnonymousViewState {
   object Loading : AnonymousViewState()
   object Done : AnonymousViewState()
   data class Init(val data: AnonymousViewData) : AnonymousViewState()
   data class Error(val message: String?) : AnonymousViewState()
}
