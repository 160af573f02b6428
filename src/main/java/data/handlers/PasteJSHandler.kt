/*
 * Bridges the page's "pasteEvent" JS message to pasteFromClipboard, run against the browser given
 * at construction.
 */
package data.handlers

import co.touchlab.kermit.Logger
import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator
import data.pasteFromClipboard
import dev.datlag.kcef.KCEFBrowser

class PasteJSHandler(private val webView: KCEFBrowser) : IJsMessageHandler {
    /**
     * The page must send exactly this method name for handle to run.
     */
    override fun methodName(): String = "pasteEvent"
    override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
        Logger.i { "PasteJSHandler get Message: $message" }
        pasteFromClipboard(webView)
    }
}
