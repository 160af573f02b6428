package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.window.awaitApplication
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.loading_browser_data_meleto
import java.awt.Color
import java.awt.Robot
import java.awt.Toolkit
import java.awt.Window
import java.awt.event.WindowEvent
import java.io.File
import java.net.ServerSocket
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.getString
import org.koin.core.context.GlobalContext
import support.ExitTrap
import support.eventually
import support.freshHome
import support.home

class AppStartTest {
    @Test
    fun startShowsOneCentredWindowCleansOldDataAndFallsBackToTheAppWhenTheRuntimeFails() {
        freshHome()
        File(home, "data/old.bin").apply { parentFile.mkdirs(); writeText("old") }
        File(home, "lib-dev").mkdirs()
        File(home, "keep.txt").writeText("kept")

        var light by mutableStateOf(true)
        var composedLight: Boolean? = null
        @Suppress("OPT_IN_USAGE")
        val app = GlobalScope.launch {
            awaitApplication {
                MaterialTheme(if (light) lightColors() else darkColors()) {
                    MainApplication.content(this@awaitApplication)
                    composedLight = MaterialTheme.colors.isLight
                }
            }
        }
        // Compose sets the title right after showing the window
        val window = eventually {
            Window.getWindows().filterIsInstance<ComposeWindow>().firstOrNull { it.isShowing && it.title != null }
        }

        assertEquals("WebApp", window.title)
        val screen = Toolkit.getDefaultToolkit().screenSize
        // The README's test display is 1920x1080, which the size table maps to 1300 x 800
        assertEquals(1300 to 800, window.width to window.height)
        // Without a window manager AWT may keep a stale 0,0 for the window, so the screen itself is read:
        // the window's corners are drawn, the black root just outside them is not
        val (left, top) = (screen.width - 1300) / 2 to (screen.height - 800) / 2
        val robot = Robot()
        fun drawn(x: Int, y: Int) = robot.getPixelColor(x, y) != Color.BLACK
        eventually {
            robot.takeIf {
                drawn(left, top) && drawn(left + 1299, top + 799) && !drawn(left - 1, top - 1) && !drawn(left + 1300, top + 800)
            }
        }
        assertFalse(File(home, "data").exists() || File(home, "lib-dev").exists())
        assertEquals("kept", File(home, "keep.txt").readText())

        // The runtime archive cannot be fetched here: init fails into its own folder and App() follows
        eventually { GlobalContext.getOrNull() }
        assertTrue(File(home, "kcef-bundle").isDirectory)

        // A recomposition keeps the window and its lock
        light = false
        eventually { composedLight?.takeIf { !it } }
        assertTrue(window.isShowing)

        // While the window lives the lock is held, and a second start exits with 0
        assertFailsWith<java.io.IOException> { ServerSocket(46314) }
        val trap = ExitTrap()
        trap.use { assertFailsWith<SecurityException> { checkLockSocketInstance() } }
        assertEquals(0, trap.status)

        window.dispatchEvent(WindowEvent(window, WindowEvent.WINDOW_CLOSING))
        runBlocking { withTimeout(20_000) { app.join() } }
        ServerSocket(46314).close()
    }

    @Test
    fun armLinuxGetsTheAarch64RuntimeArchive() {
        val arch = System.getProperty("os.arch")
        System.setProperty("os.arch", "aarch64")
        try {
            assertTrue(getDownloadUrl().endsWith("linux-aarch64-b1087.23.tar.gz"))
        } finally {
            System.setProperty("os.arch", arch)
        }
    }

    // A compose test rule would swap Dispatchers.Main for the whole class, stalling the real window above
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun downloadProgressShowsOnlyWhileDownloading() = runComposeUiTest {
        val text = runBlocking { getString(Res.string.loading_browser_data_meleto) }
        var progress by mutableStateOf(0f)
        setContent { downloadProgress(progress) }

        onNodeWithText(text).assertDoesNotExist()
        progress = 42f
        onNodeWithText(text).assertExists()
        onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.42f, 0f..1f))).assertExists()
        progress = 100f
        onNodeWithText(text).assertDoesNotExist()
    }
}
