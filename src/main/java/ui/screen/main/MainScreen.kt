/*
 * Shows a loading spinner until the view model's UI state finishes loading, then hosts the web
 * view. State flows from MainViewModel.uiState into showWebView, and events from the web view are
 * sent back through handleEvent. A request interceptor set up on the navigator decides, for each
 * URL, whether it may load.
 */
package ui.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel

import com.multiplatform.webview.request.RequestInterceptor
import com.multiplatform.webview.request.WebRequest
import com.multiplatform.webview.request.WebRequestInterceptResult
import com.multiplatform.webview.web.WebViewNavigator
import com.multiplatform.webview.web.rememberWebViewNavigator

import co.touchlab.kermit.Logger

import unnamed.getPlatform

/**
 * 主屏幕组件，负责处理 WebView 展示逻辑。
 */
class MainScreen : Screen {

    @Composable
    override fun Content() {
        // Obtained through Voyager's Koin screen-model lookup, so the same instance survives
        // recompositions of this Screen.
        val viewModel: MainViewModel = getScreenModel()
        // Each new uiState emission triggers recomposition of Content.
        val state by viewModel.uiState.collectAsState()

        if (state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
            // Returning early means the navigator and web view are only created once loading is
            // over.
            return
        }

        // 拦截 file: 协议的请求，其余放行
        val webViewNavigator = rememberWebViewNavigator(
            requestInterceptor = object : RequestInterceptor {
                // The decision depends only on the request URL; the navigator argument is not
                // used.
                override fun onInterceptUrlRequest(
                    request: WebRequest,
                    navigator: WebViewNavigator,
                ): WebRequestInterceptResult {
                    // Logs every request before deciding, including rejected ones, without the query
                    // that carries the tokens.
                    Logger.i { "Sample onInterceptUrlRequest: ${request.url.substringBefore('?')}, platform = ${getPlatform().osName}" }
                    return if (request.url.startsWith("file:")) {
                        WebRequestInterceptResult.Reject
                    } else {
                        WebRequestInterceptResult.Allow
                    }
                }
            }
        )

        // The lambda forwards every event from showWebView unchanged to the view model.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // WebView 区域
            showWebView(
                state,
                webViewNavigator,
                { viewModel.handleEvent(it) }
            )
        }
    }
}
