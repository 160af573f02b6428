/*
 * Routes downloads into the Downloads folder under the user's home directory. The suggested name
 * is first cut to its last path segment, and names that would not land directly in that folder are
 * rejected. Accepted paths go back to CEF through the callback, and progress updates are only
 * logged.
 */
package data.handlers

import co.touchlab.kermit.Logger
import java.io.File
import org.cef.browser.CefBrowser
import org.cef.callback.CefBeforeDownloadCallback
import org.cef.callback.CefDownloadItem
import org.cef.callback.CefDownloadItemCallback
import org.cef.handler.CefDownloadHandler

class DownloadHandler : CefDownloadHandler {

    override fun onBeforeDownload(
        browser: CefBrowser,
        downloadItem: CefDownloadItem,
        name: String,
        callback: CefBeforeDownloadCallback,
    ) {
        // Falls back to a backslash when the separator property is missing.
        val fileSeparator = System.getProperty("file.separator", "\\")
        val downloadsPath = System.getProperty("user.home", "") + fileSeparator + "Downloads"
        // Both separator kinds are stripped on every OS, so "../../x.zip" becomes "x.zip" and
        // "a\b.txt" becomes "b.txt".
        val fileName = name.substringAfterLast('/').substringAfterLast('\\')
        Logger.d("DownloadHandler") { "onBeforeDownload name = $name" }
        // Returning without calling callback.Continue means no save path is supplied for this
        // download.
        if (fileName.isBlank() || fileName == "." || fileName == "..") {
            Logger.w("DownloadHandler") { "onBeforeDownload rejected name = $name" }
            return
        }
        val target = File(downloadsPath, fileName)
        // Canonical paths resolve links and dot segments, so this check rejects any file that
        // would not sit directly in Downloads.
        if (target.canonicalFile.parentFile != File(downloadsPath).canonicalFile) {
            Logger.w("DownloadHandler") { "onBeforeDownload rejected name = $name" }
            return
        }
        val userPath = downloadsPath + fileSeparator + fileName
        // The true flag asks CEF to show its save dialog, with this path as the suggestion.
        callback.Continue(userPath, true)
    }

    override fun onDownloadUpdated(browser: CefBrowser, downloadItem: CefDownloadItem, callback: CefDownloadItemCallback) {
        Logger.d("DownloadHandler") { "onDownloadUpdated" }
    }
}
