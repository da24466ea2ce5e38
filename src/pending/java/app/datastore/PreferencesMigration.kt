/*
 * Copies SharedPreferences entries into DataStore Preferences without overwriting anything. Keys
 * already present are left alone, and each remaining entry is written under a typed key chosen
 * from its runtime value type. The result is a new Preferences built from a mutable copy.
 */
package app.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

internal suspend fun SharedPreferencesView.migratePreferences(
    currentPreferences: Preferences
): Preferences {

    val currentKeys = currentPreferences.asMap().map { it.key.name }
    // Matching is by key name, so an existing DataStore value wins: if both stores hold "x", the
    // current "x" is kept.
    val preferencesToMigrate = all.filterNot { currentKeys.contains(it.key) }

    return currentPreferences.toMutablePreferences().apply {
        // Values of any other type, including null, match no branch and are skipped.
        preferencesToMigrate.forEach { (key, value) ->
            when (value) {
                is Boolean -> set(booleanPreferencesKey(key), value)
                is Float -> set(floatPreferencesKey(key), value)
                is Int -> set(intPreferencesKey(key), value)
                is Long -> set(longPreferencesKey(key), value)
                is String -> set(stringPreferencesKey(key), value)
                is Set<*> -> set(stringSetPreferencesKey(key), value as Set<String>)
            }
        }
    }.toPreferences()
}
