/*
 * Small extension helpers for keyboard control, the status bar and immersive system bars, e-mail
 * checking, accent-free lowercase search keys, colour lookup, task-clearing intents and short
 * messages. Each stands alone except changeStatusBarColor, which resolves its colour through
 * getCompatColor, and searchable, which uses the shared diacriticsRegex.
 */
package app.ui.theme

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * SHOW_FORCED shows the keyboard even without a user request. hideKeyboard passes flag 0, which
 * also closes a forced keyboard.
 */
fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

/**
 * Works through this view's window token, so the view has to be attached to the window whose
 * keyboard is open.
 */
fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * darkStatusBar = true clears the light flag, which gives light icons for a dark bar. The light
 * flag only takes effect from API 23.
 */
fun Activity.changeStatusBarColor(@ColorRes statusBarColor: Int, darkStatusBar: Boolean = false) {
    // Below Lollipop the window has no statusBarColor, so nothing changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val window = window
        // Replaces all other systemUiVisibility flags. The light flag draws dark icons for light
        // bar colours.
        window.decorView.systemUiVisibility = if (darkStatusBar) View.SYSTEM_UI_FLAG_VISIBLE else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The window draws statusBarColor only when this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getCompatColor(statusBarColor)
    }
}

fun String.emailIsValid(): Boolean {
    val emailPattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
    val matcher = emailPattern.matcher(this)
    return matcher.matches()
}

fun Activity.hideSystemUI() {
    // From API 30 the insets controller is used; if it is null nothing is hidden. Swiped-in bars
    // hide again on their own.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.apply {
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsets.Type.systemBars())
        }
    } else {
        // The assignment replaces every earlier flag, including a light status bar set by
        // changeStatusBarColor.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}

/**
 * Built once and shared. After NFD, "ñ" is "n" plus a tilde from this block, so searchable gives
 * "n".
 */
val diacriticsRegex = Regex("\\p{InCombiningDiacriticalMarks}+")

fun String.searchable(): String {
    // NFD splits accented letters into a base letter plus combining marks, which the regex then
    // removes: "Éclair" becomes "eclair". Lowercasing uses the device locale, so results can
    // differ between locales.
    return Normalizer.normalize(this, Normalizer.Form.NFD)
            .replace(diacriticsRegex, "")
            .toLowerCase(Locale.getDefault())
}

/**
 * Resolves through this context's theme; an unknown id throws Resources.NotFoundException.
 */
fun Context.getCompatColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color)
}

/**
 * Changes and returns this same Intent, so it can be passed straight to startActivity.
 */
fun Intent.clearStack(): Intent {
    return this.apply {
        // OR keeps existing flags. NEW_TASK with CLEAR_TASK clears the current task, so the
        // started activity becomes its root.
        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}

/**
 * Resolves the resource to a colour value first, because setColorFilter takes a colour, not a
 * resource id.
 */
fun ImageView.setTint(@ColorRes colorRes: Int) = setColorFilter(ContextCompat.getColor(context, colorRes))

fun Fragment.toast(message: String?) {
    // Null or empty messages return before requireContext, which throws when the fragment is not
    // attached.
    if (message == null || message.isEmpty()) return
    val context = requireContext()
    // Also drops whitespace-only messages.
    if(message.isNullOrBlank()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Displays a snackbar with the specified [message].
 *
 * This method is intended to be invoked from a [View] object, to show a snackbar containing the
 * specified [message]. The snackbar is attached to the view's parent layout, specifically, the
 * [CoordinatorLayout] or the content layout ([FrameLayout]).
 *
 * The view on which this method is called has to be part of the view hierarchy when displaying the
 * snackbar. If a suitable parent is not found, an [IllegalArgumentException] will be thrown.
 */
fun View.snackbar(message: String?) {
    // After this check, message is a non-blank String, as Snackbar.make needs.
    if (message.isNullOrBlank()) return

    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}
