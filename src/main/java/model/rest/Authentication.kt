/*
 * Maps the JSON keys Access_token, Refresh_token and etag; either token may be null, but etag may
 * not.
 */
package model.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Authentication(
    @SerialName("Access_token")
    val accessToken: String?,
    @SerialName("Refresh_token")
    val refreshToken: String?,
    @SerialName("etag")
    val etag: String
)
