/*
 * Tests a release build, one started without the debug property. It covers what the main view
 * model builds from the saved settings, how page calls sent over the JS bridge save and remove the
 * tokens, that the server dialog stays shut, how the settings store handles defaults and nulls,
 * and which server the login state selects. All tests share one fresh home and one Koin context,
 * both set up before the class runs, and read the app's settings through the core component.
 */
package ui.screen.main

import androidx.compose.ui.test.junit4.createComposeRule
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import com.multiplatform.webview.web.WebViewNavigator
import data.ApplicationComponent
import data.CommonConstants
import data.coreComponent
import data.handlers.TokenJSHandler
import data.handlers.UserJSHandler
import di.initKoin
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.Server
import org.junit.BeforeClass
import org.junit.Rule
import org.koin.core.context.GlobalContext
import support.await
import support.freshHome
import support.home
import support.separatePreferences
import ui.screen.login.LoginViewModel

/** A release build: the settings, the main screen and the page's calls. */
class MainScreenTest {
    @get:Rule
    val compose = createComposeRule()

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() {
            freshHome()
            ApplicationComponent.init()
            initKoin()
        }
    }

    /**
     * A getter, so each use reads the core component's current settings.
     */
    private val preferences get() = coreComponent.appPreferences

    private fun mainViewModel(): MainViewModel = GlobalContext.get().get()

    /**
     * Builds a userChanged bridge message with the given id and every other user field null, or
     * with a null user when id is null.
     */
    private fun user(id: String?) = JsMessage(
        0, "userChanged",
        if (id == null) """{"user":null}""" else """{"user":{"id":"$id","attributes":null,"email":null,
            "emailVerified":null,"username":null,"firstName":null,"lastName":null}}"""
    )

    @Test
    fun theMainScreenOpensDesktopAppOnTheSavedServerWithBothSavedTokens() = runBlocking {
        preferences.saveUrl("http://localhost:3000/")
        preferences.saveAccessToken("a")
        preferences.removeRefreshToken()
        // With an access token but no refresh token, the URL carries no token query at all.
        assertEquals("http://localhost:3000/desktopApp", mainViewModel().uiState.await { !it.isLoading }.url)

        preferences.saveRefreshToken("r")
        val state = mainViewModel().uiState.await { !it.isLoading }
        // Both tokens are present, so both are appended as query parameters after the server's
        // desktopApp page.
        assertEquals("http://localhost:3000/desktopApp?accessToken=a&refreshToken=r", state.url)
        assertEquals(CommonConstants.SERVERS[6], state.selectedServer)
    }

    @Test
    fun thePagesCallsReachTheMainScreenAndSaveOrRemoveTheTokens() {
        val viewModel = mainViewModel()
        val state = viewModel.uiState.await { !it.isLoading }
        val navigator = WebViewNavigator(CoroutineScope(Dispatchers.Default))
        // Composing showWebView starts its collector of page events, and waitForIdle lets it start
        // before anything is dispatched, because events sent with no collector are dropped.
        compose.setContent { showWebView(state, navigator, viewModel::handleEvent) }
        compose.waitForIdle()
        // A separate bridge owned by the test, with the same handlers, so messages can be
        // dispatched by hand.
        val bridge = WebViewJsBridge(navigator).apply {
            register(TokenJSHandler())
            register(UserJSHandler())
        }
        fun tokens() = runBlocking { preferences.getAccessToken() to preferences.getRefreshToken() }

        bridge.dispatch(JsMessage(1, "setJWT", """{"accessToken":"a1","refreshToken":"r1"}"""))
        compose.waitUntil(20_000) { tokens() == ("a1" to "r1") }
        // A user id of 0 removes both tokens, and so does a null user below.
        bridge.dispatch(user("0"))
        compose.waitUntil(20_000) { tokens() == (null to null) }

        bridge.dispatch(JsMessage(2, "setJWT", """{"accessToken":"a2","refreshToken":"r2"}"""))
        compose.waitUntil(20_000) { tokens() == ("a2" to "r2") }
        bridge.dispatch(user(null))
        compose.waitUntil(20_000) { tokens() == (null to null) }
    }

    @Test
    fun aReleaseBuildOpensNoServerDialog() {
        val viewModel = mainViewModel()
        viewModel.uiState.await { !it.isLoading }
        viewModel.handleEvent(MainEvent.ShowServerDialog)
        // A release build ignores the request, so the flag stays false.
        assertFalse(viewModel.uiState.value.showServerDialog)
    }

    @Test
    fun releaseSettingsDefaultToTheFirstServerKeepATokenOnNullAndLiveInTheirFile() = runBlocking {
        val settings = separatePreferences()
        assertEquals(CommonConstants.SERVERS[0].name, settings.getUrl())
        assertNull(settings.getAccessToken())
        settings.saveAccessToken("kept")
        // Saving null keeps the token already stored; only removeAccessToken clears it.
        settings.saveAccessToken(null)
        assertEquals("kept", settings.getAccessToken())
        settings.removeAccessToken()
        assertNull(settings.getAccessToken())

        preferences.saveUrl("http://localhost:3000/")
        // The release store writes its own file name, and the debug build's file is not created.
        assertTrue(File(home, "settings_preferences.preferences_pb").isFile)
        assertFalse(File(home, "settings.preferences_pb").exists())
    }

    @Test
    fun theLoginStateSelectsTheKnownServerMatchingTheSavedUrlOrACustomOne() = runBlocking {
        fun login(): LoginViewModel = GlobalContext.get().get()
        preferences.saveUrl(CommonConstants.SERVERS[6].name)
        val known = login().uiState.await { it.servers.isNotEmpty() }
        assertEquals(CommonConstants.SERVERS, known.servers)
        assertEquals(CommonConstants.SERVERS[6], known.selectedServer)

        preferences.saveUrl("http://custom.localhost/")
        // A saved URL that matches no known server becomes a custom server with id 0.
        assertEquals(Server(0, "http://custom.localhost/"), login().uiState.await { it.servers.isNotEmpty() }.selectedServer)
    }
}
