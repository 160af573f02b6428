/*
 * Serializable wheel event with an optional display id and deltaY, both null when omitted.
 */
package remotecontrol.model

import kotlinx.serialization.Serializable

@Serializable
data class MouseWheel(
    val displayId: String? = null,
    val deltaY: Int? = null,
)
