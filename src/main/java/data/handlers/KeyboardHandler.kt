/*
 * Turns browser key events into app shortcuts. F5 reloads the page, F12 calls
 * RemoteControllerComponent.remove, and Ctrl+Shift+S asks the listener to show its dialog, as
 * Cmd+Shift+S also does on macOS. On macOS, Cmd+C, V, X and Z run the matching edit command on the
 * focused frame. The checks are independent of each other, and onKeyEvent always returns false, so
 * CEF still processes every key itself.
 */
package data.handlers

import events.KeyboardEventsListener
import java.awt.event.KeyEvent
import org.cef.browser.CefBrowser
import org.cef.handler.CefKeyboardHandler
import org.cef.misc.BoolRef
import org.cef.misc.EventFlags
import remotecontrol.RemoteControllerComponent
import unnamed.platform

class KeyboardHandler(private val listener: KeyboardEventsListener?) : CefKeyboardHandler {

    /**
     * Computed once per handler from the platform's OS name, ignoring case.
     */
    private val isMacOs = platform.osName.contains("mac", true)

    override fun onKeyEvent(
        cefBrowser: CefBrowser,
        keyEvent: CefKeyboardHandler.CefKeyEvent,
    ): Boolean {
        // F5
        if (keyEvent.type == CefKeyboardHandler.CefKeyEvent.EventType.KEYEVENT_RAWKEYDOWN && keyEvent.windows_key_code == KeyEvent.VK_F5) {
            cefBrowser.reload()
        }
        // F12
        if (keyEvent.type == CefKeyboardHandler.CefKeyEvent.EventType.KEYEVENT_RAWKEYDOWN && keyEvent.windows_key_code == KeyEvent.VK_F12) {
            RemoteControllerComponent.remove()
        }
        // Ctrl + Shift + S
        if (keyEvent.type == CefKeyboardHandler.CefKeyEvent.EventType.KEYEVENT_RAWKEYDOWN && keyEvent.modifiers == (EventFlags.EVENTFLAG_CONTROL_DOWN or EventFlags.EVENTFLAG_SHIFT_DOWN) && keyEvent.windows_key_code == KeyEvent.VK_S) {
            listener?.showDialog()
        }
        // Cmd + Shift + S
        if (isMacOs && keyEvent.type == CefKeyboardHandler.CefKeyEvent.EventType.KEYEVENT_RAWKEYDOWN && keyEvent.modifiers == (EventFlags.EVENTFLAG_COMMAND_DOWN or EventFlags.EVENTFLAG_SHIFT_DOWN) && keyEvent.windows_key_code == KeyEvent.VK_S) {
            listener?.showDialog()
        }
        // Cmd shortcuts for the edit commands on macOS
        if (isMacOs && keyEvent.type == CefKeyboardHandler.CefKeyEvent.EventType.KEYEVENT_KEYUP && keyEvent.modifiers == EventFlags.EVENTFLAG_COMMAND_DOWN) {
            when(keyEvent.windows_key_code) {
                KeyEvent.VK_C -> cefBrowser.focusedFrame.copy()
                KeyEvent.VK_V -> cefBrowser.focusedFrame.paste()
                KeyEvent.VK_X -> cefBrowser.focusedFrame.cut()
                KeyEvent.VK_Z -> cefBrowser.focusedFrame.undo()
            }
        }

        return false
    }

    override fun onPreKeyEvent(
        cefBrowser: CefBrowser?,
        keyEvent: CefKeyboardHandler.CefKeyEvent?,
        ref: BoolRef?,
    ): Boolean {
        // Returning false here means no key is intercepted before the page receives it.
        return false
    }
}
