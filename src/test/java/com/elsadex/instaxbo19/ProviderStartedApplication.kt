package com.elsadex.instaxbo19

import com.google.firebase.FirebaseApp

/**
 * The app as the phone starts it. The platform creates the manifest's content providers before
 * Application.onCreate, and Firebase's init provider sets up the default FirebaseApp there;
 * Robolectric creates them only afterwards (robolectric#8461), so this does that step first.
 */
class ProviderStartedApplication : InstaxApplication() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
