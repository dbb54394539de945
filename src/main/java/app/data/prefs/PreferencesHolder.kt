package app.data.prefs

import app.prefs.SessionPrefs

/**
 * Provides access to the [SessionPrefs].
 */
class PreferencesHolder(val preferences: SessionPrefs)
