/*
 * Login reply envelope holding data or error, each null when missing from the decoded input.
 */
package model.rest

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val data: LoginData? = null,
    val error: ErrorRequest? = null
)
