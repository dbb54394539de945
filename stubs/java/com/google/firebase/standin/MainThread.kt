// Part of the Firebase stand-ins: listeners hear of changes, and Auth's tasks complete, on the
// main thread, after the call that made them, as with Firebase.
package com.google.firebase.standin

import android.os.Handler
import android.os.Looper

object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(action: () -> Unit) {
        handler.post(action)
    }
}
