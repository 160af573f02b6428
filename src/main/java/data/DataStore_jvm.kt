/*
 * Provides the JVM DataStore by passing the caller's handler, scope and migrations to
 * createDataStoreWithDefaults. The file path points into a hidden folder in the user's home
 * directory.
 */
package data

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import java.nio.file.Path
import unnamed.isDebug

/**
 * The home folder comes from the user.home system property, read whenever the path is produced.
 * Debug and release builds use different file names, so their settings stay apart.
 */
actual fun dataStorePreferences(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    coroutineScope: CoroutineScope,
    migrations: List<DataMigration<Preferences>>
): DataStore<Preferences> = createDataStoreWithDefaults(
    corruptionHandler = corruptionHandler,
    coroutineScope = coroutineScope,
    migrations = migrations,
    path = {
        // Settings live in ~/.meleto, with a separate file name for debug builds
        val folder = System.getProperty("user.home")
        val installDir = Path.of(folder, ".meleto").toFile()
        val settingsName = if (isDebug()) "settings.preferences_pb" else "settings_preferences.preferences_pb"
        Path.of(installDir.toString(), settingsName).toString()
    }
)
