// Stand-in for Firebase Authentication (com.google.firebase.auth): users kept in memory
// (seeded from the "auth" section of stubs/seed.json: e-mail -> {password, uid, displayName}),
// with e-mail/password sign-in and sign-up, anonymous sign-in, linking an anonymous user to an
// e-mail credential, profile updates, reload and sign-out. As with the real SDK, each task
// completes on a later turn of the main looper, not when it is returned.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseException
import com.google.firebase.standin.MainThread
import com.google.firebase.standin.Seed
import java.util.UUID

class FirebaseAuth private constructor() {

    internal class Account(val password: String, val user: FirebaseUser)

    internal val accounts = LinkedHashMap<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    init {
        Seed.section("auth").forEach { (email, value) ->
            val fields = value as Map<*, *>
            val user = FirebaseUser(fields["uid"] as String, email, fields["displayName"] as String?, false)
            accounts[email] = Account(fields["password"] as String, user)
        }
    }

    private fun signedIn(user: FirebaseUser): AuthResult {
        currentUser = user
        return AuthResult(user)
    }

    /**
     * Failures here and in sign-up come as plain FirebaseAuthException, whereas Firebase throws
     * subclasses such as FirebaseAuthInvalidUserException,
     * FirebaseAuthInvalidCredentialsException, FirebaseAuthWeakPasswordException and
     * FirebaseAuthUserCollisionException, so catches on those types miss them here. An empty
     * e-mail fails the task here rather than throwing IllegalArgumentException at once.
     */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = later {
        val account = accounts[email.trim()]
            ?: throw FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        if (account.password != password) {
            throw FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        }
        signedIn(account.user)
    }

    internal fun register(email: String, password: String, user: FirebaseUser): FirebaseException? {
        if (email.isBlank() || !email.contains('@')) return FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (password.length < 6) return FirebaseAuthException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]")
        if (accounts.containsKey(email)) return FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        accounts[email] = Account(password, user)
        return null
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = later {
        val user = FirebaseUser(UUID.randomUUID().toString(), email.trim(), null, false)
        register(email.trim(), password, user)?.let { throw it }
        signedIn(user)
    }

    fun signInAnonymously(): Task<AuthResult> = later { signedIn(FirebaseUser(UUID.randomUUID().toString(), null, null, true)) }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private var instance: FirebaseAuth? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseAuth = instance ?: FirebaseAuth().also { instance = it }
    }
}

/** Runs [answer] on a later turn of the main looper; its result or exception completes the task. */
internal fun <T> later(answer: () -> T): Task<T> {
    val source = TaskCompletionSource<T>()
    MainThread.post {
        try {
            source.setResult(answer())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
    return source.task
}

class AuthResult internal constructor(val user: FirebaseUser?)

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)
