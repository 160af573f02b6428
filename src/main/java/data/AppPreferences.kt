package data

/**
 * Getters return nullable values, so callers must handle a missing token or URL.
 */
interface AppPreferences {
    suspend fun getAccessToken(): String?
    suspend fun saveAccessToken(accessToken: String)
    suspend fun removeAccessToken()

    suspend fun getRefreshToken(): String?
    suspend fun saveRefreshToken(refreshToken: String)
    suspend fun removeRefreshToken()

    suspend fun getUrl(): String?
    suspend fun saveUrl(newUrl: String)
}
