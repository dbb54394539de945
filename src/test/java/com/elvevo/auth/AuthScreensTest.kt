/*
 * Drives the sign-in screens end to end through AppDriver: each test navigates, fills form fields,
 * clicks, then reads the snackbar, toast, navigation destination or started activity. Form checks
 * run in a fixed order. Each submit retypes only the field under test, and the message of the
 * first failing check is the one shown. The account used by the wrong-password and email-in-use
 * cases already exists in the Firebase Auth instance, as the later sign-in shows.
 */
package com.elvevo.auth

import android.net.Uri
import com.elvevo.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.AppDriver
import testing.idleMain
import testing.runOnMain

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {

    /**
     * Signs out first, so the app opens at the cover screen, whose auth button leads to the login
     * form.
     */
    private fun login(): AppDriver {
        FirebaseAuth.getInstance().signOut()
        return AppDriver().apply { click(R.id.bttAuth) }
    }

    /**
     * Fields keep their text between submits, so only the pairs given are retyped before the
     * click. Returns the snackbar text.
     */
    private fun AppDriver.submit(button: Int, vararg fields: Pair<Int, String>): String? {
        fields.forEach { (id, text) -> type(id, text) }
        click(button)
        return snackbar()
    }

    @Test
    fun loginChecksTheFormThenSignsInAndOpensHome() {
        val app = login()
        assertEquals(R.id.loginFragment, app.navController.currentDestination!!.id)
        val button = R.id.bttLoginWithEmail
        // Each submit lets one more check pass: an empty email, then an address with no dot in its
        // domain, then an empty password. After that comes a wrong password, whose message comes
        // from Firebase Auth.
        assertEquals("Ingresa tu correo electrónico", app.submit(button, R.id.etEmail to "", R.id.etPass to "secreta1"))
        assertEquals("Checa que el correo sea válido", app.submit(button, R.id.etEmail to "ana@correo"))
        assertEquals("Ingresa tu contraseña", app.submit(button, R.id.etEmail to "ana@correo.mx", R.id.etPass to ""))
        assertEquals("The password is invalid or the user does not have a password.", app.submit(button, R.id.etPass to "otra"))
        // No activity has started, since every attempt so far failed.
        assertNull(app.nextStartedActivity())
        // The loading overlay covers the form while signing in; after an error it makes way.
        assertFalse(app.view<android.view.View>(R.id.vLoading).isShown)

        // The right password signs in as the existing account and starts the home deep link.
        app.submit(button, R.id.etPass to "secreta1")
        assertEquals("uid-ana", FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals("elvevo://home", app.nextStartedActivity()!!.dataString)
    }

    @Test
    fun loginOpensCreateAccountAndBackReturns() {
        val app = login()
        app.click(R.id.bttCreateAccount)
        assertEquals(R.id.createAccountFragment, app.navController.currentDestination!!.id)
        // Back moves one destination at a time: from create account to login, then to the cover
        // screen.
        app.click(R.id.navBack)
        assertEquals(R.id.loginFragment, app.navController.currentDestination!!.id)
        app.click(R.id.navBack)
        assertEquals(R.id.coverFragment, app.navController.currentDestination!!.id)
    }

    @Test
    fun createAccountChecksNameEmailPasswordInOrderThenCreatesTheAccount() {
        val app = login().apply { click(R.id.bttCreateAccount) }
        val button = R.id.bttCreateAccount
        // Checks run name first, then email, then password, so with all three empty only the name
        // message appears.
        assertEquals("Ingresa tu nombre", app.submit(button, R.id.etName to "", R.id.etEmail to "", R.id.etPass to ""))
        assertEquals("Ingresa tu correo electrónico", app.submit(button, R.id.etName to "Mario Ruiz"))
        assertEquals("Checa que el correo sea válido", app.submit(button, R.id.etEmail to "mario@"))
        assertEquals("Ingresa tu contraseña", app.submit(button, R.id.etEmail to "mario@correo.mx"))
        // An email already taken by another account passes the form checks and fails at Firebase
        // Auth.
        assertEquals("The email address is already in use by another account.",
            app.submit(button, R.id.etEmail to "ana@correo.mx", R.id.etPass to "secreta9"))

        app.submit(button, R.id.etEmail to "mario@correo.mx")
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("mario@correo.mx", user.email)
        // The typed name is saved as the new user's display name.
        assertEquals("Mario Ruiz", user.displayName)
        assertEquals("elvevo://home", app.nextStartedActivity()!!.dataString)
    }

    @Test
    fun anonymousUserBecomesAnEmailAccount() {
        val auth = FirebaseAuth.getInstance()
        // Sets up an anonymous user with a display name. The auth deep link then opens the
        // anonymous screen, which fills the name field from that profile.
        runOnMain { auth.signInAnonymously().await().user!!.updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Lucía").build()).await() }
        val app = AppDriver()
        app.navController.navigate(Uri.parse("elvevo://auth"))
        idleMain()
        assertEquals(R.id.anonymousFragment, app.navController.currentDestination!!.id)
        assertEquals("Lucía", app.view<android.widget.TextView>(R.id.etName).text.toString())

        // This screen reports its checks by toast rather than snackbar: first an email with no dot
        // in its domain, then a password under 6 characters.
        app.submit(R.id.bttCreateAccount, R.id.etName to "Lucía Gómez", R.id.etEmail to "lucia@correo", R.id.etPass to "secreta3")
        assertEquals("El email no es válido", ShadowToast.getTextOfLatestToast())
        app.submit(R.id.bttCreateAccount, R.id.etEmail to "lucia@correo.mx", R.id.etPass to "abc")
        assertEquals("La contraseña debe tener por lo menos 6 caracteres", ShadowToast.getTextOfLatestToast())

        // With valid fields the anonymous user becomes an email account, keeps the edited name,
        // and the app moves on to the classes list.
        app.submit(R.id.bttCreateAccount, R.id.etPass to "secreta3")
        val user = auth.currentUser!!
        assertFalse(user.isAnonymous)
        assertEquals("lucia@correo.mx", user.email)
        assertEquals("Lucía Gómez", user.displayName)
        assertEquals(R.id.classesFragment, app.navController.currentDestination!!.id)
    }
}
