/*
 * Answers the browser's media access requests. The requested permissions are granted only when the
 * asking page has the same scheme, host and port as the server URL stored in app preferences.
 * Every other request is cancelled.
 */
package data.handlers

import co.touchlab.kermit.Logger
import data.coreComponent
import java.net.URI
import kotlinx.coroutines.runBlocking
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefMediaAccessCallback
import org.cef.handler.CefPermissionHandler

class PermissionHandler : CefPermissionHandler {

    override fun onRequestMediaAccessPermission(cefBrowser: CefBrowser?, cefFrame: CefFrame?, url: String?, mediaPermission: Int, callback: CefMediaAccessCallback): Boolean {
        Logger.d("CefPermissionHandler") { "onRequestMediaAccessPermission" }
        // Only pages of the app's own server get the media they ask for
        val server = runBlocking { coreComponent.appPreferences.getUrl() }
        if (url != null && URI(url).resolve("/") == URI(server).resolve("/")) callback.Continue(mediaPermission) else callback.Cancel()
        // Returning true tells CEF the request is answered through the callback.
        return true
    }
}
