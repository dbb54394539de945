package com.elvevo

import app.base.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import l.d.a.c.h.f.hh
import l.d.a.c.h.f.lg
import l.d.c.c
import l.d.c.m.g
import l.d.c.m.m0

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        val auth = FirebaseAuth.getInstance()
        val user: g? = auth.f
        // Runs only when a user is already signed in at startup; a fresh install with no user
        // skips the request.
        if (user != null) {
            // Sends a request for the already signed-in user through the auth API client
            val userAuth = FirebaseAuth.getInstance(user.c0())
            val callback = m0(userAuth)
            val api: lg = userAuth.e
            val firebaseApp: c = userAuth.a_4
            val request = hh()
            request.d(firebaseApp)
            request.e(user)
            request.f(callback)
            request.g(callback)
            api.c().a.b(0, request.b())
        }
    }
}
