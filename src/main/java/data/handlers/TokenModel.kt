/*
 * Serializable pair of optional access and refresh tokens, each defaulting to null.
 */
package data.handlers

import kotlinx.serialization.Serializable

@Serializable
data class TokenModel(
    val accessToken: String? = null,
    val refreshToken: String? = null
)
