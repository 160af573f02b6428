package data

/**
 * Pastes the clipboard into the focused frame of the given web view.
 */
expect fun pasteFromClipboard(webView: Any)
