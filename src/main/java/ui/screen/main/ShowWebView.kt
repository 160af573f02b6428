/*
 * Composes the main screen's web view and connects it to the screen's event handler. Bridge
 * handlers, browser handlers and the keyboard listener produce events, and a collector of
 * WebViewEvent forwards page events to onEvent. The server dialog is drawn over the view from
 * state.
 */
package ui.screen.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

import com.multiplatform.webview.jsbridge.rememberWebViewJsBridge
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.rememberWebViewState

import data.handlers.PasteJSHandler
import data.handlers.TokenJSHandler
import data.handlers.UserJSHandler
import data.handlers.addHandlerListener
import events.KeyboardEventsListener
import events.WebViewEvent
import ui.widget.dialogs.ServerSelectDialog

/**
 * The web view on state.url with the page's JS bridge and the browser handlers, and the server
 * dialog while state.showServerDialog is set.
 */
@Composable
fun showWebView(state: MainState, navigator: WebViewNavigator, onEvent: (MainEvent) -> Unit) {
    // Lets the remembered listener and the long-running collector call the latest onEvent without
    // being recreated.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val webViewState = rememberWebViewState(state.url)
    // The handlers publish through navigator.coroutineScope, so the bridge must hold the navigator
    val jsBridge = rememberWebViewJsBridge(navigator)
    val keyboardEventsListener = remember {
        object : KeyboardEventsListener {
            override fun showDialog() = currentOnEvent(MainEvent.ShowServerDialog)
        }
    }

    // Keyed on the bridge, so the token and user handlers are registered once per bridge instance
    // rather than on every recomposition.
    LaunchedEffect(jsBridge) {
        jsBridge.register(TokenJSHandler())
        jsBridge.register(UserJSHandler())
    }
    // Runs while this composable is composed; the flow has no replay, so events published before
    // this collector starts are lost.
    LaunchedEffect(Unit) {
        WebViewEvent.events.collect { currentOnEvent(it) }
    }

    // The paste handler needs the browser instance, so it can only be registered in onCreated,
    // once the browser exists.
    WebView(
        state = webViewState,
        modifier = Modifier.fillMaxSize(),
        navigator = navigator,
        webViewJsBridge = jsBridge,
        onCreated = { browser ->
            addHandlerListener(browser, navigator, keyboardEventsListener)
            jsBridge.register(PasteJSHandler(browser))
        },
    )

    if (state.showServerDialog) {
        ServerSelectDialog(
            state.servers,
            state.selectedServer,
            onDismiss = { currentOnEvent(MainEvent.CancelServerDialog) },
            onSave = { server -> currentOnEvent(MainEvent.UpdateServer(server)) }
        )
    }
}
