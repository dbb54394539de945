package app.prefs

import android.content.SharedPreferences

class SessionPrefs(private val preferences: SharedPreferences) {
    /**
     * Enum names are the stored keys, so renaming a constant loses saved values.
     */
    enum class PrefKey {
        COURSE_ID,
        SUBJECT_ID,
        USER_TYPE,
        IS_FIRST_OPEN,
        FIRST_SESSION_TIME,
        FCM_TOKEN
    }

    fun getCourseId(): String? {
        return preferences.getString(PrefKey.COURSE_ID.name, null)
    }

    /**
     * Falls back to FREE when unset, never null.
     */
    fun getUserType(): String {
        return preferences.getString(PrefKey.USER_TYPE.name, "FREE") ?: "FREE"
    }

    fun setCourseId(courseId: String?) {
        preferences.edit().putString(PrefKey.COURSE_ID.name, courseId).apply()
    }
}
