package data

/**
 * Token getters return null when nothing is saved, so callers must handle a missing token; the URL
 * falls back to a default server.
 */
interface AppPreferences {
    suspend fun getAccessToken(): String?
    suspend fun saveAccessToken(accessToken: String?)
    suspend fun removeAccessToken()

    suspend fun getRefreshToken(): String?
    suspend fun saveRefreshToken(refreshToken: String?)
    suspend fun removeRefreshToken()

    suspend fun getUrl(): String
    suspend fun saveUrl(newUrl: String)
}
