/*
 * Screen model for the login screen, exposing LoginState to the UI only as a read-only StateFlow.
 * On creation it reads the saved url on the IO dispatcher, then publishes the known server list
 * and the selected server.
 */
package ui.screen.login

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import co.touchlab.kermit.Logger
import data.CommonConstants
import data.coreComponent
import data.repository.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import model.Server

class LoginViewModel(
    private val repository: Repository,
) : ScreenModel {

    private val _uiState = MutableStateFlow(LoginState())
    val uiState: StateFlow<LoginState> = _uiState.asStateFlow()

    init {
        Logger.d(tag = "LoginViewModel") { "Create view model" }

        screenModelScope.launch(Dispatchers.IO) {
            val currentUrl = coreComponent.appPreferences.getUrl()

            // Use the known server matching the saved url, otherwise a custom one
            var selectedServer = Server(0, currentUrl)
            // The last known server whose name matches the url wins, and an unmatched url keeps
            // the custom server with id 0.
            CommonConstants.SERVERS.forEach {
                if (it.name == currentUrl)
                    selectedServer = it
            }

            // Copies the current value, so fields already set elsewhere are kept.
            _uiState.value = uiState.value.copy(
                servers = CommonConstants.SERVERS,
                selectedServer = selectedServer,
            )
        }
    }

    override fun onDispose() {
        Logger.d(tag = "LoginViewModel") { "Dispose view model" }
        super.onDispose()
    }

    companion object {

    }
}
