/*
 * Immutable account record of locale, phone verification state and role, encoded and decoded
 * through kotlinx.serialization.
 */
package model.rest

import kotlinx.serialization.Serializable

@Serializable
data class Attributes(
    val timeZone: String,
    val locale: String,
    val pseudonym: String?,
    val phoneNumber: String?,
    val phoneValidated: String?,
    val phoneCode: String,
    val updatedAt: Long,
    val defaultRole: String?,
    val temporary: Boolean,
)
