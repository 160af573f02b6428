package remotecontrol

import co.touchlab.kermit.Logger

/**
 * Opens the window to remote control for the life of the main screen. No remote input reaches
 * it in this program, so init and remove only mark the start and the end.
 */
object WindowControllerComponent {
    fun init() {
        Logger.d(tag = TAG) { "Window control started" }
    }

    fun remove() {
        Logger.d(tag = TAG) { "Window control removed" }
    }

    private const val TAG = "WindowController"
}
