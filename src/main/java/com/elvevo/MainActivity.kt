/*
 * Picks the start screen by filling in a missing deep link, then keeps a signed-in user's type up
 * to date in SessionPrefs.
 */
package com.elvevo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.remote.LoadUserTypeFlow
import app.data.remote.UserTypeRepository
import app.prefs.SessionPrefs
import com.elvevo.core.data.model.AppConfig
import com.elvevo.core.data.model.UserType
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * The host: one NavHostFragment, which opens the destination of the intent's deep link, if any.
 * Launched without one, a user already signed in starts at home, anybody else at the cover.
 * While a signed-in user's activity lives, their subscription's user type is kept in SessionPrefs,
 * where the free-time limit, the buy row and the orders read it.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var auth: FirebaseAuth

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var userTypeRepository: UserTypeRepository

    @Inject
    lateinit var preferences: SessionPrefs

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt fills the @Inject fields during super.onCreate, so they are read only after this
        // call.
        super.onCreate(savedInstanceState)
        // Only a fresh start with no link of its own is redirected; a restored activity keeps its
        // back stack.
        if (savedInstanceState == null && intent.data == null && auth.currentUser != null) {
            intent.data = appConfig.sendToHome.data
        }
        // The nav host created here reads intent.data, so the redirect has to be written before
        // this call.
        setContentView(R.layout.activity_main)
        // Auth is checked only once, here. lifecycleScope cancels the collection when the activity
        // is destroyed.
        if (auth.currentUser != null) lifecycleScope.launch {
            // Each emission overwrites the stored type; a null UserType or a null userType is
            // stored as "FREE".
            channelFlow<UserType?> { LoadUserTypeFlow(userTypeRepository, "UNIVERSITY", this).load() }
                .collect { preferences.userType = it?.userType ?: "FREE" }
        }
    }
}
