package app.datastore

import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import androidx.datastore.preferences.core.Preferences

internal suspend fun isMigrationNeeded(
    preferences: Preferences,
    keysToMigrate: Set<String>
): Boolean {
    val currentKeys = preferences.asMap().map { it.key.name }
    return when {
        // Identity check: only the MIGRATE_ALL_KEYS instance itself matches here, not an equal
        // set.
        keysToMigrate === MIGRATE_ALL_KEYS -> true // Always need migration
        else -> keysToMigrate.isNotEmpty() && keysToMigrate.any { key -> key !in currentKeys } // Need migration if some keys are to migrate
    }
}
