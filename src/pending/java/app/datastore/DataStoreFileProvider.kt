/*
 * Resolves, on each invocation, the preferences DataStore file named by the delegate, using the
 * given context to locate the app's data directory.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

internal class DataStoreFileProvider(
    private val context: Context,
    private val delegate: PreferenceDataStoreSingletonDelegate
) : () -> File {
    override fun invoke(): File {
        return context.preferencesDataStoreFile(delegate.name)
    }
}
