/*
 * Receives userChanged messages from the web page and decodes their params into UserModel. It
 * answers the page with a JSON-encoded string naming the user id, then publishes
 * MainEvent.OnUserChange with that user.
 */
package data.handlers

import co.touchlab.kermit.Logger
import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.web.WebViewNavigator
import events.WebViewEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import ui.screen.main.MainEvent

class UserJSHandler : IJsMessageHandler {

    /**
     * Ignores extra keys the page sends instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override fun methodName(): String {
        return "userChanged"
    }

    override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
        Logger.i{"UserHandler get Message: $message"}
        val params = json.decodeFromString<UserModel>(message.params)
        val uid = params.user?.id
        val res = "Meleto userChanged received userId $uid"
        callback(Json.encodeToString(res))
        // With no navigator the event is not published, but the reply has already been sent.
        navigator?.coroutineScope?.launch {
            WebViewEvent.publishEvent(MainEvent.OnUserChange(params.user))
        }

    }
}
