/*
 * Pairs a platform name with its list of Version entries for serialization.
 */
package model.rest

import kotlinx.serialization.Serializable

@Serializable
data class PlatformVersions(val platform: String, val versions: List<Version>)
