/*
 * Builds the preferences DataStore and wraps it in AppPreferencesImpl, taking its coroutine scope
 * from a delegated CoroutinesComponentImpl.
 */
package data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus

class CoreComponentImpl internal constructor() : CoreComponent,
    CoroutinesComponent by CoroutinesComponentImpl.create() {
    /**
     * Reads applicationScope once, so the store keeps that one scope, switched to the IO
     * dispatcher.
     */
    private val dataStore: DataStore<Preferences> = dataStorePreferences(
        corruptionHandler = null,
        coroutineScope = applicationScope + Dispatchers.IO,
        migrations = emptyList()
    )
    override val appPreferences: AppPreferences = AppPreferencesImpl(dataStore)
}
