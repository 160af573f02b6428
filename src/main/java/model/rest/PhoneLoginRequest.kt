/*
 * Holds a phone login's code, number and password as serializable fields, each allowed to be null.
 */
package model.rest

import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginRequest(
    val phoneCode: String?,
    val phoneNumber: String?,
    val password: String?
)
