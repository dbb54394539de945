package app.auth.listeners

import r.p.q_2

/**
 * Adapts a plain Kotlin function so it can be passed where q_2 is expected.
 */
class LoginLambdaObserver<T>(
    private val function: (T) -> Unit
): q_2<T> {

    override fun a(it: T) {
        function(it)
    }
}
