/*
 * Tests the handlers that addHandlerListener installs on a KCEF client by calling the client's
 * callbacks directly with hand-built key events and interface fakes. Each test instance gets a
 * fresh home and settings, a client with one browser, and a counter of server-dialog requests. The
 * tests cover the dialog shortcut, where downloads are saved, which context menus are emptied and
 * which origins may use media.
 */
package data.handlers

import com.multiplatform.webview.web.WebViewNavigator
import data.ApplicationComponent
import dev.datlag.kcef.KCEFClient
import events.KeyboardEventsListener
import java.io.File
import java.lang.reflect.Proxy
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.cef.CefApp
import org.cef.callback.CefBeforeDownloadCallback
import org.cef.callback.CefDownloadItem
import org.cef.callback.CefMediaAccessCallback
import org.cef.callback.CefMenuModel
import org.cef.handler.CefKeyboardHandler.CefKeyEvent
import org.cef.handler.CefKeyboardHandler.CefKeyEvent.EventType
import support.freshHome

/** The handlers on a browser client that needs no Chromium natives: events are fed by hand. */
class BrowserHandlersTest {
    /**
     * Runs before the property initializers below, because Kotlin runs initializers and init
     * blocks in declaration order; the settings therefore open in a new empty home.
     */
    init {
        freshHome()
        ApplicationComponent.init()
    }

    private val client = KCEFClient(CefApp.getInstance().createClient())
    private val browser = client.createBrowser("http://localhost/")
    private var dialogs = 0

    init {
        val listener = object : KeyboardEventsListener {
            override fun showDialog() {
                dialogs++
            }
        }
        addHandlerListener(browser, WebViewNavigator(CoroutineScope(Dispatchers.Default)), listener)
    }

    /**
     * Implements interface T with a dynamic proxy that passes each call's method name and
     * arguments to answer and returns its result; a call without arguments gets an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private fun key(type: EventType, modifiers: Int, code: Int) =
        CefKeyEvent(type, modifiers, code, 0, false, ' ', ' ', false)

    @Test
    fun ctrlShiftSAloneOpensTheServerDialog() {
        // The handler reports the matching key-down as not consumed, even though it counts a
        // dialog request.
        assertFalse(client.onKeyEvent(browser, key(EventType.KEYEVENT_RAWKEYDOWN, 6, 83)))
        // Only the first event counts: the same code with modifiers 4 or 130, or as a key-up, does
        // not open the dialog.
        client.onKeyEvent(browser, key(EventType.KEYEVENT_RAWKEYDOWN, 4, 83))
        client.onKeyEvent(browser, key(EventType.KEYEVENT_KEYUP, 6, 83))
        client.onKeyEvent(browser, key(EventType.KEYEVENT_RAWKEYDOWN, 130, 83))
        assertEquals(1, dialogs)
    }

    @Test
    fun downloadsGoToTheDownloadsFolderUnderTheirOwnNameOnly() {
        val item = fake<CefDownloadItem> { _, _ -> null }
        fun download(name: String): String? {
            var target: String? = null
            // The callback records the path the handler chose; if it is never called with one,
            // target stays null.
            client.onBeforeDownload(browser, item, name, CefBeforeDownloadCallback { path, _ -> target = path })
            return target
        }
        val downloads = File(System.getProperty("user.home"), "Downloads")
        // Any folder part is dropped, including a parent step written with a backslash, and the
        // file lands in the Downloads folder under home.
        assertEquals(File(downloads, "report.pdf").path, download("/some/where/report.pdf"))
        assertEquals(File(downloads, "report.pdf").path, download("..\\report.pdf"))
        // A name with no usable last part leaves target null.
        assertNull(download("a/.."))
        assertNull(download("dir/"))
    }

    @Test
    fun contextMenusOfferingNavigationAreEmptiedAndMediaIsAllowedToTheAppsServerOnly() {
        fun menu(vararg labels: String): Boolean {
            var cleared = false
            client.onBeforeContextMenu(browser, null, null, fake<CefMenuModel> { name, args ->
                when (name) {
                    "getCount" -> labels.size
                    "getLabelAt" -> labels[args[0] as Int]
                    "clear" -> true.also { cleared = true }
                    else -> null
                }
            })
            return cleared
        }
        // A menu with Back and Reload, or with Copy and View page source, is cleared; one with
        // only Copy and Paste is kept.
        assertTrue(menu("Back", "Reload"))
        assertTrue(menu("Copy", "View page source"))
        assertFalse(menu("Copy", "Paste"))

        // Any call other than Continue is recorded as 0, a refusal; the handler reports the
        // request as handled either way.
        fun media(origin: String): Int? {
            var allowed: Int? = null
            assertTrue(client.onRequestMediaAccessPermission(browser, null, origin, 3,
                fake<CefMediaAccessCallback> { name, args -> allowed = if (name == "Continue") args[0] as Int else 0; null }))
            return allowed
        }
        // A release build's server is the first known one
        assertEquals(3, media("https://app.example/"))
        // Another origin, even the browser's own page, gets 0.
        assertEquals(0, media("http://localhost/"))
    }
}
