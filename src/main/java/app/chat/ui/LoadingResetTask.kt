/*
 * Runnable that calls the fragment's scrollToBottom with false.
 */
package app.chat.ui

import com.elvevo.classes.ui.chat.ChatFragment

class LoadingResetTask(private val fragment: ChatFragment) : Runnable {
    override fun run() {
        fragment.scrollToBottom(false)
    }
}
