/*
 * Serializable login record whose token and etag fields are mutable and default to null when
 * absent.
 */
package model.rest

import kotlinx.serialization.Serializable

@Serializable
data class LoginData(
    val id: String,
    val currentUser: CurrentUser,
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var etag: String? = null
)
