/*
 * Serializable wrapper that decodes a payload's nullable user field into CurrentUser.
 */
package data.handlers

import kotlinx.serialization.Serializable
import model.rest.CurrentUser

@Serializable
data class UserModel(
    val user: CurrentUser?
)
