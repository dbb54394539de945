package app.auth.listeners

import androidx.navigation.fragment.findNavController
import com.elvevo.auth.ui.CreateAccountFragment

class CreateAccountNavigateUpHandler(private val fragment: CreateAccountFragment): (r.a.b) -> Unit {

    /**
     * The callback argument is ignored; only the fragment's nav controller is used.
     */
    override fun invoke(callback: r.a.b) {
        fragment.findNavController().h()
    }
}
