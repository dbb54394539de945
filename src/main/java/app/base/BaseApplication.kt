package app.base

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * The Hilt application: its component holds the app's singletons.
 */
@HiltAndroidApp(Application::class)
open class BaseApplication : Hilt_BaseApplication()
