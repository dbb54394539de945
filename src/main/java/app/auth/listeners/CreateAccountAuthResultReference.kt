package app.auth.listeners

import com.elvevo.auth.ui.CreateAccountFragment
import com.elvevo.core.data.model.SingleEvent

class CreateAccountAuthResultReference(private val fragment: CreateAccountFragment): (SingleEvent) -> Unit {

    override fun invoke(event: SingleEvent) {
        // A new handler bound to this fragment is built for every event.
        event.runOnce(CreateAccountAuthResultHandler(fragment))
    }

}
