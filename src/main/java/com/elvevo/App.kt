/*
 * On application start, reloads the signed-in Firebase user's account data when one is cached, so
 * later reads see current values.
 */
package com.elvevo

import app.base.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        val auth = FirebaseAuth.getInstance()
        val user: FirebaseUser? = auth.currentUser
        if (user != null) {
            // Refreshes the already signed-in user's data
            user.reload()
        }
    }
}
