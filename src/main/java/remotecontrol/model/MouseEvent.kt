/*
 * Serializable mouse event holding its type and an optional button number, null when omitted.
 */
package remotecontrol.model

import kotlinx.serialization.Serializable

@Serializable
data class MouseEvent(
    val type: MouseEventType,
    val button: Int? = null,
)
