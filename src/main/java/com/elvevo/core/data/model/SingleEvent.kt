/*
 * Wraps a value so that only the first consumer receives it. getOnce and runOnce share the handled
 * flag, while getValue returns the content whether or not it was handled.
 */
package com.elvevo.core.data.model

import androidx.annotation.Keep

@Keep
open class SingleEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set // Allow external read but not write

    fun getOnce(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun runOnce(function: (T) -> Unit) {
        if (!hasBeenHandled) {
            hasBeenHandled = true
            function(content)
        }
    }

    fun getValue(): T {
        return content
    }
}
