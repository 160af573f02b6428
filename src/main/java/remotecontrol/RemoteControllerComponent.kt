package remotecontrol

import co.touchlab.kermit.Logger

/**
 * Remote control of the browser; F12 in the browser ends it. No remote input reaches it in this
 * program, so remove only marks the end.
 */
object RemoteControllerComponent {
    fun remove() {
        Logger.d(tag = TAG) { "Remote control removed" }
    }

    private const val TAG = "RemoteController"
}
