// Stand-in for Firebase Authentication's FirebaseUser, its profile change request and e-mail
// credential (see FirebaseAuth).
package com.google.firebase.auth

import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.Task

class FirebaseUser internal constructor(
    val uid: String,
    email: String?,
    displayName: String?,
    isAnonymous: Boolean,
) {
    var email: String? = email
        private set
    var displayName: String? = displayName
        private set
    /** No photo is ever set in the stand-in. */
    val photoUrl: Uri? = null
    var isAnonymous: Boolean = isAnonymous
        private set

    /** There is no server copy to refresh from: the reload is logged and succeeds. */
    fun reload(): Task<Void?> = later {
        Log.i("FirebaseAuth", "Reloaded user $uid")
        null
    }

    fun updateProfile(request: UserProfileChangeRequest): Task<Void?> = later {
        // A null display name keeps the old one here, whereas Firebase's setDisplayName(null)
        // removes it.
        request.displayName?.let { displayName = it }
        null
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = later {
        if (!isAnonymous) throw FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider.")
        FirebaseAuth.getInstance().register(credential.email, credential.password, this)?.let { throw it }
        email = credential.email
        isAnonymous = false
        AuthResult(this)
    }
}

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?): Builder = apply { this.displayName = displayName }

        fun build(): UserProfileChangeRequest = UserProfileChangeRequest(displayName)
    }
}

open class AuthCredential internal constructor(internal val email: String, internal val password: String)

object EmailAuthProvider {
    @JvmStatic
    fun getCredential(email: String, password: String): AuthCredential = AuthCredential(email.trim(), password)
}
