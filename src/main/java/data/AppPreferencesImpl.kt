/*
 * Keeps the login tokens and the server URL in a Preferences DataStore. Each getter reads a single
 * snapshot by taking the first emission of the data flow. Each setter or remover writes inside an
 * edit transaction. The two tokens follow the same save, read and remove pattern under separate
 * keys.
 */
package data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import unnamed.isDebug

class AppPreferencesImpl(private val dataStore: DataStore<Preferences>) :
    AppPreferences {

    private val darkModeKey = booleanPreferencesKey("AppPreferencesprefsBoolean")
    private val accessTokenKey = stringPreferencesKey("AppPreferencesACCESS_TOKEN")
    private val refreshTokenKey = stringPreferencesKey("AppPreferencesREFRESH_TOKEN")
    private val urlKey = stringPreferencesKey("AppPreferencesURL")

    /**
     * Reads one snapshot and then stops collecting, so later changes are not seen by this call;
     * returns null when no token has been saved or after removeAccessToken.
     */
    override suspend fun getAccessToken(): String? {
        return dataStore.data
            .map { preferences ->
                preferences[accessTokenKey]
            }.first()
    }

    /**
     * A null argument is skipped, so any stored token is left as it was; clearing needs
     * removeAccessToken.
     */
    override suspend fun saveAccessToken(accessToken: String?) {
        accessToken?.let {
            dataStore.edit { preferences ->
                preferences[accessTokenKey] = accessToken
            }
        }
    }

    override suspend fun removeAccessToken() {
        // Removing a key that is not stored still completes, and the log line is still written.
        dataStore.edit { preferences ->
            preferences.remove(accessTokenKey)
            Logger.i(TAG) { "Access token removed" }
        }
    }

    override suspend fun getRefreshToken(): String? {
        return dataStore.data
            .map { preferences ->
                preferences[refreshTokenKey]
            }.first()
    }

    /**
     * Like saveAccessToken, a null refresh token leaves the stored value untouched.
     */
    override suspend fun saveRefreshToken(refreshToken: String?) {
        refreshToken?.let {
            dataStore.edit { preferences ->
                preferences[refreshTokenKey] = refreshToken
            }
        }
    }

    override suspend fun removeRefreshToken() {
        dataStore.edit { preferences ->
            preferences.remove(refreshTokenKey)
            Logger.i(TAG) { "Refresh token removed" }
        }
    }

    override suspend fun getUrl(): String {
        return dataStore.data
            .map { preferences ->
                // Debug builds fall back to the second configured server, release builds to the first
                val defaultServer =
                    if (isDebug()) CommonConstants.SERVERS[1].name else CommonConstants.SERVERS[0].name
                // A saved URL always wins over the default, so after saveUrl the build type no
                // longer matters.
                preferences[urlKey] ?: defaultServer
            }.first()
    }

    override suspend fun saveUrl(newUrl: String) {
        dataStore.edit { preferences ->
            preferences[urlKey] = newUrl
        }
    }

    private companion object {
        private const val TAG = "AppPreferences"
    }
}
