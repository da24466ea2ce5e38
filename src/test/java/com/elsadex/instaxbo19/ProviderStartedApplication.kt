package com.elsadex.instaxbo19

import com.google.firebase.FirebaseApp

/**
 * The app as the phone starts it. The platform creates the manifest's content providers before
 * Application.onCreate, and Firebase's init provider sets up the default FirebaseApp there;
 * Robolectric creates them only afterwards (robolectric#8461), so this does that step first.
 * Crashlytics' handler ends the process on an uncaught exception, as on the phone; in the test JVM
 * that ends the run without a word, so the exception is printed before it is handed on.
 */
class ProviderStartedApplication : InstaxApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in $thread:")
            error.printStackTrace()
            crashHandler?.uncaughtException(thread, error)
        }
    }
}
