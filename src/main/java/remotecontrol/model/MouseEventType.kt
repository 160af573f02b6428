/*
 * Mouse event kinds; kotlinx.serialization encodes these lowercase constant names as written.
 */
package remotecontrol.model

enum class MouseEventType {
    move,
    click,
    dblclick,

    up,
    down,
}
