package app.auth.listeners

import com.elvevo.auth.ui.LoginFragment
import com.elvevo.core.data.model.SingleEvent

class LoginAuthResultReference(
    private val fragment: LoginFragment
): (SingleEvent) -> Unit {

    override fun invoke(event: SingleEvent) {
        // A new handler bound to this fragment is built for every event.
        event.runOnce(LoginAuthResultHandler(fragment))
    }

}
