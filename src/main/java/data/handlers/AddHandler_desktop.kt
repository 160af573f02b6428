/*
 * Wires the desktop browser's client to the handlers in this package: the webView argument is cast
 * to KCEFBrowser, and download, drag, context menu, keyboard, permission and life span handlers
 * are added to its client.
 */
package data.handlers

import com.multiplatform.webview.web.WebViewNavigator
import dev.datlag.kcef.KCEFBrowser
import events.KeyboardEventsListener
import org.cef.callback.CefDragData.DragOperations

/**
 * webView must be a KCEFBrowser, or the cast throws ClassCastException before any handler is
 * added.
 */
fun addHandlerListener(webView: Any, navigator: WebViewNavigator, keyboardEventsListener: KeyboardEventsListener?) {
    (webView as KCEFBrowser).client.apply {
        addDownloadHandler(DownloadHandler())
        // Cancels every drag that is not a file drag with the copy | link | move mask
        addDragHandler { _, data, mask ->
            !data.isFile || mask != (DragOperations.DRAG_OPERATION_COPY or DragOperations.DRAG_OPERATION_LINK or DragOperations.DRAG_OPERATION_MOVE)
        }
        addContextMenuHandler(ContextMenuHandler())
        // A null listener is passed on as is, and KeyboardHandler then does nothing for its dialog
        // shortcuts.
        addKeyboardHandler(KeyboardHandler(keyboardEventsListener))
        addPermissionHandler(PermissionHandler())
        addLifeSpanHandler(LifeSpanHandler())
    }
}
