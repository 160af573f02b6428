/*
 * Serializable user record whose JSON keys match its property names; only id must be non-null.
 */
package model.rest

import kotlinx.serialization.Serializable

@Serializable
data class CurrentUser(
    val id: String,
    val attributes: Attributes?,
    val email: String?,
    val emailVerified: Boolean?,
    val username: String?,
    val firstName: String?,
    val lastName: String?,
)
