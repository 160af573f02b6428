/*
 * Declares the platform hook that builds the preferences DataStore, plus a shared helper that each
 * platform can call with its own file path. Also gives top-level access to the app's
 * CoreComponent.
 */
package data

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import okio.Path.Companion.toPath

expect fun dataStorePreferences(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
    coroutineScope: CoroutineScope,
    migrations: List<DataMigration<Preferences>> = emptyList()
): DataStore<Preferences>

/**
 * DataStore calls the path lambda only when it needs its file, and the resulting string becomes an
 * okio Path.
 */
fun createDataStoreWithDefaults(
    corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    coroutineScope: CoroutineScope,
    migrations: List<DataMigration<Preferences>>,
    path: () -> String
): DataStore<Preferences> = PreferenceDataStoreFactory.createWithPath(
    corruptionHandler = corruptionHandler,
    migrations = migrations,
    scope = coroutineScope,
    produceFile = { path().toPath() }
)

/**
 * Throws until ApplicationComponent.init() has run.
 */
val coreComponent: CoreComponent
    get() = ApplicationComponent.coreComponent
