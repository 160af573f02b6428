package unnamed

import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.window.awaitApplication
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.loading_browser_data_meleto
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
import org.junit.Rule
import org.koin.core.context.GlobalContext
import support.ExitTrap
import support.eventually
import support.freshHome
import support.home

class AppStartTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun startShowsOneCentredWindowCleansOldDataAndFallsBackToTheAppWhenTheRuntimeFails() {
        freshHome()
        File(home, "data/old.bin").apply { parentFile.mkdirs(); writeText("old") }
        File(home, "lib-dev").mkdirs()
        File(home, "keep.txt").writeText("kept")

        @Suppress("OPT_IN_USAGE")
        val app = GlobalScope.launch { awaitApplication { ComposableSingletonsMainKt.lambda_1(this) } }
        val window = eventually { Window.getWindows().filterIsInstance<ComposeWindow>().firstOrNull { it.isShowing } }

        assertEquals("WebApp", window.title)
        val screen = Toolkit.getDefaultToolkit().screenSize
        // The README's test display is 1920x1080, which the size table maps to 1300 x 800
        assertEquals(1300 to 800, window.width to window.height)
        eventually { window.takeIf { it.x == (screen.width - 1300) / 2 && it.y == (screen.height - 800) / 2 } }
        assertFalse(File(home, "data").exists() || File(home, "lib-dev").exists())
        assertEquals("kept", File(home, "keep.txt").readText())

        // The runtime archive cannot be fetched here: init fails into its own folder and App() follows
        eventually { GlobalContext.getOrNull() }
        assertTrue(File(home, "kcef-bundle").isDirectory)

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
    fun downloadProgressShowsOnlyWhileDownloading() {
        val text = runBlocking { getString(Res.string.loading_browser_data_meleto) }
        var progress by mutableStateOf(0f)
        compose.setContent { downloadProgress(progress) }

        compose.onNodeWithText(text).assertDoesNotExist()
        progress = 42f
        compose.onNodeWithText(text).assertExists()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.42f, 0f..1f))).assertExists()
        progress = 100f
        compose.onNodeWithText(text).assertDoesNotExist()
    }
}
