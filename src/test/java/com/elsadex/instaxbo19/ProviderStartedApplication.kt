package com.elsadex.instaxbo19

import android.content.ComponentName
import androidx.core.content.FileProvider
import com.elsadex.server.InstaxServers
import com.google.android.gms.fonts.PlayServicesFonts
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Shadows.shadowOf

/**
 * The app as the phone starts it. The platform creates the manifest's content providers before
 * Application.onCreate, and Firebase's init provider sets up the default FirebaseApp there;
 * Robolectric creates them only afterwards (robolectric#8461), so this does that step first, and
 * that of ML Kit's init provider.
 * Crashlytics' handler ends the process on an uncaught exception, as on the phone; in the test JVM
 * that ends the run without a word, so the exception is printed before it is handed on.
 * Robolectric answers a bind to a service it was not given with a null binder, on which Firebase
 * Sessions' client throws; that service reports sessions to Firebase's servers, which tests must
 * not reach, so it is declared unbindable (its client then logs that the bind failed).
 * Each phone start is a new process; Robolectric keeps library statics from test to test while
 * giving each test new data folders, so FileProvider's cache of folder roots is emptied.
 * A phone has Google Play services' font provider installed; its stand-in is installed here.
 * Every server address points at the servers' stand-in (stubs/server), started on 127.0.0.1 before
 * the first application, unless the instax.server property was given from outside.
 */
open class ProviderStartedApplication : InstaxApplication() {
    companion object {
        /** Robolectric keeps one copy of the app's classes per sandbox (SDK, graphics mode...), so one stand-in each. */
        val servers: InstaxServers? by lazy {
            val given = System.getProperty(InstaxServers.ADDRESS_PROPERTY)
            if (given != null && given != System.getProperty("instax.server.tests")) null
            else InstaxServers.start("127.0.0.1", 0).also {
                System.setProperty(InstaxServers.ADDRESS_PROPERTY, it.address())
                System.setProperty("instax.server.tests", it.address())
            }
        }
    }

    override fun onCreate() {
        servers
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        FirebaseApp.initializeApp(this)
        MlKitContext.initializeIfNeeded(this)
        PlayServicesFonts.install(this, R.array.com_google_android_gms_fonts_certs)
        super.onCreate()
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught in $thread:")
            error.printStackTrace()
            crashHandler?.uncaughtException(thread, error)
        }
    }
}
