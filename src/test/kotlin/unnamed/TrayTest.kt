/*
 * Starts the tray application, checks the three-item tray menu, opens the about entry to read its
 * dialog text and then quits through the exit entry. Menu actions are fired on the Swing event
 * thread, while the test thread polls for the windows they produce.
 */
package unnamed

import androidx.compose.ui.window.awaitApplication
import androidx.compose.ui.window.isTraySupported
import java.awt.Container
import java.awt.SystemTray
import java.awt.Window
import java.awt.event.ActionEvent
import javax.swing.JDialog
import javax.swing.JOptionPane
import javax.swing.SwingUtilities
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import support.eventually

/** Needs a tray manager on the display (the README runs trayer). */
class TrayTest {
    /**
     * Searches the container tree depth first and returns the first JOptionPane it finds, or null.
     */
    private fun optionPane(container: Container): JOptionPane? =
        container.components.firstNotNullOfOrNull { it as? JOptionPane ?: (it as? Container)?.let(::optionPane) }

    @Test
    fun aboutShowsTheProgramTypeAndVersionAndExitQuits() {
        // This version must show up in the about message.
        System.setProperty("jpackage.app-version", "1.2.3")
        assertTrue(isTraySupported)
        @Suppress("OPT_IN_USAGE")
        val app = GlobalScope.launch { awaitApplication { ShowTray(this) } }
        // Waits until the tray icon exists and its menu holds all three items; the first item is
        // about and the third is exit.
        val menu = eventually { SystemTray.getSystemTray().trayIcons.firstOrNull()?.popupMenu?.takeIf { it.itemCount == 3 } }
        val (about, exit) = menu.getItem(0) to menu.getItem(2)
        assertEquals(listOf("Program information", "Exit program"), listOf(about.label, exit.label))

        // invokeLater returns at once, so the test can look for the dialog while the action runs
        // on the event thread.
        SwingUtilities.invokeLater { about.actionListeners.forEach { it.actionPerformed(ActionEvent(about, 0, "")) } }
        val dialog = eventually { Window.getWindows().filterIsInstance<JDialog>().firstOrNull { it.isShowing } }
        val pane = eventually { optionPane(dialog) }
        assertEquals("Program information", dialog.title)
        assertEquals("This is a release version\nApp version is 1.2.3", pane.message.toString())
        // Closes the dialog on the event thread and waits until that is done.
        SwingUtilities.invokeAndWait { dialog.dispose() }

        SwingUtilities.invokeLater { exit.actionListeners.forEach { it.actionPerformed(ActionEvent(exit, 0, "")) } }
        // The exit action must end awaitApplication within 20 s, or the test fails.
        runBlocking { withTimeout(20_000) { app.join() } }
    }
}
