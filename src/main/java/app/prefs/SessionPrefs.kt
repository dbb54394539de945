/*
 * Wraps SharedPreferences with typed accessors keyed by PrefKey names, so each stored key equals
 * an enum constant's name. Setters write through apply, which commits asynchronously.
 */
package app.prefs

import android.content.SharedPreferences

class SessionPrefs(private val preferences: SharedPreferences) {
    enum class PrefKey {
        COURSE_ID,
        SUBJECT_ID,
        USER_TYPE,
        IS_FIRST_OPEN,
        FIRST_SESSION_TIME,
        FCM_TOKEN
    }

    val prefs: SharedPreferences get() = preferences

    var courseId: String?
        get() = preferences.getString(PrefKey.COURSE_ID.name, null)
        set(courseId) = preferences.edit().putString(PrefKey.COURSE_ID.name, courseId).apply()

    /**
     * Reads FREE when no user type has been stored.
     */
    var userType: String
        get() = preferences.getString(PrefKey.USER_TYPE.name, "FREE") ?: "FREE"
        set(userType) = preferences.edit().putString(PrefKey.USER_TYPE.name, userType).apply()

    /**
     * Reading a key stored with a non-long type throws ClassCastException.
     */
    fun getValue(key: PrefKey, default: Long): Long = preferences.getLong(key.name, default)

    fun setValue(key: PrefKey, value: Long) = preferences.edit().putLong(key.name, value).apply()
}
