/*
 * Filters the browser's right-click menu. Before the menu is shown, it is emptied if any entry's
 * label mentions back, forward or source. The command and dismiss callbacks add nothing of their
 * own.
 */
package data.handlers

import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefContextMenuParams
import org.cef.callback.CefMenuModel
import org.cef.handler.CefContextMenuHandler

class ContextMenuHandler : CefContextMenuHandler {

    override fun onContextMenuCommand(
        cefBrowser: CefBrowser?,
        cefFrame: CefFrame?,
        params: CefContextMenuParams?,
        commandId: Int,
        eventFlags: Int,
    ): Boolean {
        // Returning false leaves each chosen command to CEF's default handling.
        return false
    }

    // Hides the whole menu when it offers navigation or view-source entries
    override fun onBeforeContextMenu(cefBrowser: CefBrowser?, cefFrame: CefFrame?, params: CefContextMenuParams?, menuModel: CefMenuModel) {
        for (index in 0 until menuModel.count) {
            val label = menuModel.getLabelAt(index)!!
            // Matching ignores case, so a label such as "View Page Source" clears the menu.
            if (label.contains("back", true) ||
                label.contains("forward", true) ||
                label.contains("source", true)
            ) {
                // One match removes every entry, including copy and paste. The break ends the loop
                // because count is now zero.
                menuModel.clear()
                break
            }
        }
    }

    override fun onContextMenuDismissed(cefBrowser: CefBrowser?, cefFrame: CefFrame?) {
    }

    companion object
}
