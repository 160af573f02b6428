package data.handlers

import com.multiplatform.webview.web.WebViewNavigator
import dev.datlag.kcef.KCEFBrowser
import events.KeyboardEventsListener

fun addHandlerListener(webView: Any, navigator: WebViewNavigator, keyboardEventsListener: KeyboardEventsListener?) {
    (webView as KCEFBrowser).client.apply {
        addDownloadHandler(DownloadHandler())
        // Cancels every drag that is not a file drag with the copy | link | move mask (19)
        addDragHandler { _, data, mask ->
            !data.isFile || mask != 19
        }
        addContextMenuHandler(ContextMenuHandler())
        addKeyboardHandler(KeyboardHandler(keyboardEventsListener))
        addPermissionHandler(PermissionHandler())
        addLifeSpanHandler(LifeSpanHandler())
    }
}
