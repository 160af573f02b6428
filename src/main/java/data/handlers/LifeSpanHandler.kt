package data.handlers

import java.awt.Desktop
import java.net.URI
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.handler.CefLifeSpanHandler

class LifeSpanHandler  : CefLifeSpanHandler {

    override fun onAfterCreated(cefBrowser: CefBrowser) {}

    override fun onAfterParentChanged(cefBrowser: CefBrowser) {}

    override fun doClose(cefBrowser: CefBrowser): Boolean { return false }

    override fun onBeforeClose(cefBrowser: CefBrowser) {}

    // Opens popups in the system browser instead of a new CEF window
    override fun onBeforePopup(cefBrowser: CefBrowser, cefFrame: CefFrame, targetUrl: String, targetName: String): Boolean {
        return if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            // A URL that is no URI, or a failed browse, leaves the popup to CEF, as where browsing is unsupported
            runCatching { Desktop.getDesktop().browse(URI(targetUrl)) }.isSuccess
        } else {
            false
        }
    }
}
