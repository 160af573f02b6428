/*
 * Receives the page's setJWT bridge message and decodes its params into TokenModel. It then
 * replies with a fixed JSON string and publishes MainEvent.OnTokenChange on the navigator's
 * coroutine scope.
 */
package data.handlers

import co.touchlab.kermit.Logger
import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator
import events.WebViewEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ui.screen.main.MainEvent

class TokenJSHandler: IJsMessageHandler {
    private val json = Json {
        // Keys in the payload that TokenModel lacks are skipped instead of failing decoding.
        ignoreUnknownKeys = true
    }
    override fun methodName(): String = "setJWT"

    override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
        Logger.i { "TokenJSHandler get Message" }
        // Malformed JSON throws here, before any reply is sent or event is published.
        val params = json.decodeFromString<TokenModel>(message.params)
        callback(Json.encodeToString("Sampleapp setJWT received tokens"))
        // With no navigator or scope, the reply is still sent but no event is published.
        navigator?.coroutineScope?.launch {
            WebViewEvent.publishEvent(MainEvent.OnTokenChange(params))
        }
    }
}
