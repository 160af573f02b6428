/*
 * Tests the start flow, which checks a served version list against the running app's version and
 * then either offers an update or moves on to MainScreen. A FolderServer serves a temporary
 * folder, and each test publishes a versions.json into it through offer. The saved server URL and
 * the app version property 1.0.0 are set once for the whole class, so every test shares them and
 * must restore whatever it changes. View models come from Koin and are observed through uiState,
 * while the first test drives the real StartScreen inside a Navigator.
 */
package ui.screen.start

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import data.ApplicationComponent
import data.coreComponent
import di.initKoin
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.label_new_version_error_meleto
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.rest.PlatformVersions
import model.rest.Version
import org.jetbrains.compose.resources.getString
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.GlobalContext
import support.ExitTrap
import support.await
import support.FolderServer
import support.eventually
import support.freshHome
import support.home
import ui.screen.main.MainScreen
import versions.checkVersion

class StartScreenTest {
    @get:Rule
    val compose = createComposeRule()

    companion object {
        // Serves files published under relative paths; start saves its url as the server address.
        private val server = FolderServer(Files.createTempDirectory("server").toFile())
        // Whitespace is stripped from the OS name, so "Mac OS X" becomes "MacOSX"; offer lists
        // this platform's versions under that name.
        private val os = System.getProperty("os.name").filter { !it.isWhitespace() }

        @BeforeClass
        @JvmStatic
        fun start() {
            freshHome()
            // 1.0.0 is the baseline every offer is compared with: offering 1.0.0 counts as no
            // update, while 1.2.0 and 2.0.0 count as newer.
            System.setProperty("jpackage.app-version", "1.0.0")
            ApplicationComponent.init()
            // Koin must be started here because startViewModel reads GlobalContext, which fails
            // before Koin is started.
            initKoin()
            save(server.url)
        }

        private fun save(url: String) = runBlocking { coreComponent.appPreferences.saveUrl(url) }
    }

    /**
     * The Windows entry at 9.9.9 comes before this platform's entry, so a test passes only if the
     * entry for os is picked, not the first or the highest one.
     */
    private fun offer(name: String, fileName: String) = server.publish(
        "application/downloads/versions.json",
        """[{"platform":"Windows","versions":[{"name":"9.9.9","fileName":"other.exe"}]},
            {"platform":"$os","versions":[{"name":"$name","fileName":"$fileName"}]}]"""
    )

    private fun startViewModel(): StartViewModel = GlobalContext.get().get()

    @Test
    fun theUpdateDialogNamesTheNewVersionAndLaterGoesToTheMainScreen() {
        offer("1.2.0", "app-1.2.0.deb")
        lateinit var navigator: Navigator
        // The navigator is captured so the test can see which screen is on top after the dialog
        // closes.
        compose.setContent { Navigator(StartScreen()) { navigator = it; CurrentScreen() } }

        // Waits up to 20 s for any node whose text contains the offered version.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("1.2.0", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").assertExists()
        compose.onNodeWithText("Got it, change later").performClick()
        compose.waitUntil(20_000) { navigator.lastItem is MainScreen }
    }

    @Test
    fun acceptingDownloadsTheFileIntoTheUpdateFolderThenLaunchesIt() {
        offer("1.2.0", "app-1.2.0.deb")
        // The body is 7 × 50,000 = 350,000 characters, and the whole text must arrive unchanged in
        // the update folder.
        val content = "update ".repeat(50_000)
        server.publish("application/downloads/app-1.2.0.deb", content)
        val viewModel = startViewModel()
        assertEquals(Version("1.2.0", "app-1.2.0.deb"), viewModel.uiState.await { it.newVersion != null }.newVersion)

        val progress = mutableListOf<Float>()
        @Suppress("OPT_IN_USAGE")
        val watch = GlobalScope.launch(Dispatchers.Unconfined) { viewModel.uiState.collect { progress += it.updateProgress } }
        val trap = ExitTrap()
        // DoUpdate ends by exiting; the trap catches that exit so its status can be checked, and
        // eventually waits for the status to be set.
        trap.use {
            viewModel.handleEvent(StartEvent.DoUpdate)
            eventually { status }
        }
        watch.cancel()
        assertEquals(0, trap.status)
        assertTrue(progress.any { it > 0f })
        assertEquals(content, File(home, "update/app-1.2.0.deb").readText())
        // The test PATH's xdg-open marks the file it opens
        eventually { File(home, "update/app-1.2.0.deb.opened").takeIf { it.exists() } }
    }

    @Test
    fun aMissingUpdateFileShowsTheErrorAndClosingItGoesToTheMainScreen() {
        // missing.deb is never published, so the download fails.
        offer("2.0.0", "missing.deb")
        val viewModel = startViewModel()
        viewModel.uiState.await { it.newVersion != null }
        viewModel.handleEvent(StartEvent.DoUpdate)

        val failed = viewModel.uiState.await { it.updateError != null }
        // The error text must be the string resource, and the offer must be cleared once the
        // download fails.
        assertEquals(runBlocking { getString(Res.string.label_new_version_error_meleto) }, failed.updateError)
        assertNull(failed.newVersion)
        viewModel.handleEvent(StartEvent.CancelUpdate)
        assertIs<MainScreen>(viewModel.uiState.await { it.navigateScreen != null }.navigateScreen)
    }

    @Test
    fun noNewerVersionOrNoServerGoesStraightToTheMainScreen() {
        // Offering the running version itself does not count as newer, so no update is offered.
        offer("1.0.0", "same.deb")
        val same = startViewModel().uiState.await { !it.isLoading }
        assertNull(same.newVersion)
        assertIs<MainScreen>(same.navigateScreen)

        // Port 1 on localhost is expected to refuse the connection; a failed fetch must also lead
        // to MainScreen.
        save("http://localhost:1/")
        try {
            assertIs<MainScreen>(startViewModel().uiState.await { !it.isLoading }.navigateScreen)
        } finally {
            // Restores the real server URL for the tests that follow, even when the assertion
            // fails.
            save(server.url)
        }
    }

    @Test
    fun checkVersionTakesThisPlatformsFirstNewerVersion() {
        // Sets or clears the version property, then asks checkVersion about a single platform
        // entry whose files are named after the versions.
        fun check(current: String?, vararg names: String, platform: String = os): String? {
            if (current == null) System.clearProperty("jpackage.app-version") else System.setProperty("jpackage.app-version", current)
            return checkVersion(listOf(PlatformVersions(platform, names.map { Version(it, "$it.bin") })))?.name
        }
        try {
            // Parts are compared as numbers and need three parts each: 1.2.10 beats 1.2.9 although
            // it sorts lower as text, the two-part 1.10 is passed over, and a two-part current 1.0
            // or a missing property gives null.
            assertEquals("1.4.0", check("1.3.9", "1.3.9", "1.4.0"))
            assertEquals("2.0.0", check("1.9.9", "1.10", "0.9.9", "2.0.0"))
            assertEquals("1.2.10", check("1.2.9", "1.2.10"))
            assertNull(check("2.0.0", "1.9.9", "2.0.0"))
            assertNull(check("1.0", "9.9.9"))
            assertNull(check(null, "9.9.9"))
            // Another platform's entry is ignored, and the platform name matches regardless of
            // case.
            assertNull(check("1.0.0", "9.9.9", platform = "Windows"))
            assertEquals("9.9.9", check("1.0.0", "9.9.9", platform = os.lowercase()))
        } finally {
            // Puts back the 1.0.0 baseline that the other tests compare against.
            System.setProperty("jpackage.app-version", "1.0.0")
        }
    }
}
