package events

/**
 * Receives the key shortcuts that the browser's keyboard handler turns into app actions.
 */
interface KeyboardEventsListener {
    /**
     * Ctrl/Cmd + Shift + S: open the server dialog.
     */
    fun showDialog()
}
