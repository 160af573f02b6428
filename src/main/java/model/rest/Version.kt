package model.rest

import kotlinx.serialization.Serializable

/**
 * One released version: name is its number (major.minor.patch), fileName the update file to fetch.
 */
@Serializable
data class Version(
    val name: String,
    val fileName: String
)
