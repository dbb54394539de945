package app.chat.ui

import com.elvevo.classes.ui.chat.ChatFragment
import com.elvevo.core.data.model.SingleEvent

class MessageResultFunction(private val fragment: ChatFragment) :
    (SingleEvent) -> Unit {

     /**
      * Passes the event's result to ChatResultObserver through runOnce.
      */
     override fun invoke(event: SingleEvent) {
         event.runOnce(
         ChatResultObserver(
             fragment
         )
     )
    }
}
