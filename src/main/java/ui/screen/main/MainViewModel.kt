/*
 * Holds the main screen's state in a StateFlow and builds the web address the screen loads from
 * the stored server URL and tokens. Construction registers the window controller and reads
 * preferences on the IO dispatcher, and onDispose removes the controller, so the two stay paired.
 * Screen events arrive through handleEvent, which switches servers, opens or closes the server
 * dialog and saves or clears tokens. Every update replaces the state with a copy, so collectors
 * receive a new value.
 */
package ui.screen.main

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import co.touchlab.kermit.Logger
import data.CommonConstants
import data.coreComponent
import data.handlers.TokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.Server
import model.rest.CurrentUser
import remotecontrol.WindowControllerComponent
import unnamed.isDebug

class MainViewModel : ScreenModel {
    private val _uiState = MutableStateFlow(MainState())
    val uiState: StateFlow<MainState> = _uiState.asStateFlow()

    init {
        WindowControllerComponent.init()
        Logger.d("MainViewModel") { "Start view model" }
        screenModelScope.launch(Dispatchers.IO) {
            val appPreferences = coreComponent.appPreferences
            val url = appPreferences.getUrl()
            val accessToken = appPreferences.getAccessToken()
            val refreshToken = appPreferences.getRefreshToken()
            // Fallback when no entry in SERVERS has this name: a server with id 0 named after the
            // stored URL.
            var selectedServer = Server(
                0,
                url
            )
            // The last known server with a matching name wins
            for (server in CommonConstants.SERVERS) {
                if (server.name == url) {
                    selectedServer = server
                }
            }
            // The URL is joined to "desktopApp" with no separator, so a stored URL "U" gives
            // "UdesktopApp". Tokens are added as query parameters only when both exist, giving
            // "UdesktopApp?accessToken=a&refreshToken=r".
            val newUrl = if(accessToken != null && refreshToken != null) {
                "${url}desktopApp?accessToken=$accessToken&refreshToken=$refreshToken"
            } else {
                "${url}desktopApp"
            }
            // Startup is the only place that fills servers and the initial selection.
            _uiState.value = uiState.value.copy(
                isLoading = false,
                url = newUrl,
                accessToken = accessToken,
                refreshToken = refreshToken,
                servers = CommonConstants.SERVERS,
                selectedServer = selectedServer
            )
        }
    }

    fun handleEvent(mainEvent: MainEvent) {
        when (mainEvent) {
            is MainEvent.OnUserChange -> onUserChange(mainEvent.user)
            is MainEvent.ShowServerDialog -> showServerDialog()
            is MainEvent.CancelServerDialog -> cancelServerDialog()
            is MainEvent.UpdateServer -> changeUrl(mainEvent.server)
            is MainEvent.OnTokenChange -> onTokenChange(mainEvent.tokens)
        }
    }

    private fun onUserChange(user: CurrentUser?) {
        // A null user or id "0" counts as signed out. Tokens are removed from preferences, but the
        // token values in uiState stay unchanged.
        if (user == null || user.id == "0") {
            screenModelScope.launch(Dispatchers.IO) {
                val appPreferences = coreComponent.appPreferences
                appPreferences.removeAccessToken()
                appPreferences.removeRefreshToken()
            }
        }
    }

    private fun showServerDialog() {
        // Opens only when isDebug() is true. The check also skips the copy when the dialog is
        // already open.
        if (isDebug() && !_uiState.value.showServerDialog) {
            _uiState.value = _uiState.value.copy(showServerDialog = true)
        }
    }

    private fun cancelServerDialog() {
        if (_uiState.value.showServerDialog) {
            _uiState.value = _uiState.value.copy(showServerDialog = false)
        }
    }

    private fun changeUrl(selectedServer: Server) {
        // Loading is set before the coroutine starts, so the UI shows it at once. The coroutine
        // then runs on the scope's own dispatcher, not IO.
        _uiState.value = _uiState.value.copy(isLoading = true)
        screenModelScope.launch {
            val appPreferences = coreComponent.appPreferences
            appPreferences.saveUrl(selectedServer.name)
            val accessToken = appPreferences.getAccessToken()
            val refreshToken = appPreferences.getRefreshToken()
            val url = selectedServer.name
            // Uses the same URL rule as startup, now with the newly saved server name.
            val newUrl = if(accessToken != null && refreshToken != null) {
                "${url}desktopApp?accessToken=$accessToken&refreshToken=$refreshToken"
            } else {
                "${url}desktopApp"
            }
            // Keeps isLoading true for at least 500 ms before the new URL and selection are
            // published.
            delay(500)
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                url = newUrl,
                showServerDialog = false,
                selectedServer = selectedServer
            )
        }
    }

    /**
     * handleEvent ignores the returned Job. After 200 ms the state takes both tokens as given.
     * Both are saved if either is non-null, and both are removed only when both are null.
     */
    private fun onTokenChange(token: TokenModel): Job {
        val appPreferences = coreComponent.appPreferences
        return screenModelScope.launch {
            delay(200)
            _uiState.value = _uiState.value.copy(
                accessToken = token.accessToken,
                refreshToken = token.refreshToken
            )
            if (token.accessToken != null || token.refreshToken != null) {
                appPreferences.saveAccessToken(token.accessToken)
                appPreferences.saveRefreshToken(token.refreshToken)
            } else {
                appPreferences.removeAccessToken()
                appPreferences.removeRefreshToken()
            }
        }
    }


    override fun onDispose() {
        Logger.d("MainViewModel") { "Dispose view model" }
        // Undoes the registration made in init.
        WindowControllerComponent.remove()
        super.onDispose()
    }
}
