package data.handlers

import co.touchlab.kermit.Logger
import org.cef.browser.CefBrowser
import org.cef.browser.CefFrame
import org.cef.callback.CefMediaAccessCallback
import org.cef.handler.CefPermissionHandler

class PermissionHandler : CefPermissionHandler {

    override fun onRequestMediaAccessPermission(cefBrowser: CefBrowser?, cefFrame: CefFrame?, url: String?, mediaPermission: Int, callback: CefMediaAccessCallback): Boolean {
        Logger.d("CefPermissionHandler") { "onRequestMediaAccessPermission" }
        callback.Continue(mediaPermission)
        return true
    }
}
