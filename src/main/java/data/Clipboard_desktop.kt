/*
 * Pastes clipboard contents into a KCEF browser's focused frame.
 */
package data

import dev.datlag.kcef.KCEFBrowser

/**
 * The cast throws unless webView is a KCEFBrowser.
 */
actual fun pasteFromClipboard(webView: Any) {
    (webView as KCEFBrowser).focusedFrame.paste()
}
