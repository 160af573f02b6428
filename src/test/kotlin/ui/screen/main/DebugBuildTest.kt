/*
 * Tests the debug build, which is switched on by a system property before any settings or Koin
 * setup. Its settings default to the second known server and live in their own file. The server
 * dialog can be cancelled, or used to pick another server, after which the main screen reloads on
 * that server.
 */
package ui.screen.main

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.multiplatform.webview.web.WebViewNavigator
import data.ApplicationComponent
import data.CommonConstants
import data.coreComponent
import di.initKoin
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.GlobalContext
import support.await
import support.freshHome
import support.home
import support.separatePreferences
import unnamed.isDebug

/** A build started with -Dapp.debug=true. */
class DebugBuildTest {
    @get:Rule
    val compose = createComposeRule()

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            // Set before the settings open and Koin starts, so that they see a debug build.
            System.setProperty("app.debug", "true")
            freshHome()
            ApplicationComponent.init()
            initKoin()
        }
    }

    @Test
    fun debugSettingsDefaultToTheSecondServerInTheirOwnFile() = runBlocking {
        assertTrue(isDebug())
        assertEquals(CommonConstants.SERVERS[1].name, separatePreferences().getUrl())
        // Saving through the app's own store creates its file, which has a different name from the
        // release build's file.
        coreComponent.appPreferences.saveAccessToken("t")
        assertTrue(File(home, "settings.preferences_pb").isFile)
        assertFalse(File(home, "settings_preferences.preferences_pb").exists())
    }

    @Test
    fun theServerDialogCancelsOrSavesTheChosenServerAndReloadsOnIt() {
        val viewModel: MainViewModel = GlobalContext.get().get()
        // Waits for the loaded state, whose selected server the dialog shows.
        val start = viewModel.uiState.await { !it.isLoading }
        val navigator = WebViewNavigator(CoroutineScope(Dispatchers.Default))
        compose.setContent {
            val state by viewModel.uiState.collectAsState()
            // As on the main screen, the web view is composed only once the state is no longer
            // loading.
            if (!state.isLoading) showWebView(state, navigator, viewModel::handleEvent)
        }

        viewModel.handleEvent(MainEvent.ShowServerDialog)
        // Cancelling closes the dialog without saving.
        compose.onNodeWithText("Keep current").performClick()
        compose.waitUntil(10_000) { !viewModel.uiState.value.showServerDialog }

        viewModel.handleEvent(MainEvent.ShowServerDialog)
        // Clicking the current server's name opens the list of servers to pick from.
        compose.onNodeWithText(start.selectedServer.name).performClick()
        compose.onNodeWithText("http://localhost:3000/").performClick()
        compose.onNodeWithText("OK").performClick()
        // The reload URL is the chosen server's name with desktopApp appended.
        compose.waitUntil(10_000) { viewModel.uiState.value.url == "http://localhost:3000/desktopApp" }
        assertEquals("http://localhost:3000/", runBlocking { coreComponent.appPreferences.getUrl() })
        assertFalse(viewModel.uiState.value.showServerDialog)
    }
}
