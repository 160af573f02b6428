/*
 * On creation, reads the stored refresh token and checks the server's version list off the main
 * thread, then after a half-second pause either offers an update through newVersion or moves to
 * MainScreen via navigateScreen. The token is kept so that a cancelled update can resume the same
 * path. DoUpdate downloads the file named by newVersion from the stored base URL, pushing progress
 * into updateProgress and, on failure, clearing newVersion and setting updateError. All results
 * reach the UI only through copies of the single StartState flow.
 */
package ui.screen.start

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import co.touchlab.kermit.Logger
import data.coreComponent
import data.repository.Repository
import ui.screen.main.MainScreen
import versions.DownloadProgress
import versions.checkVersion
import versions.downloadUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class StartViewModel(
    private val repository: Repository
) : ScreenModel {

    private val _uiState = MutableStateFlow(StartState())
    /**
     * Holds the token read at startup only when an update is offered, so CancelUpdate can continue
     * with it.
     */
    private var refreshToken: String? = null

    val uiState: StateFlow<StartState> = _uiState

    init {
        Logger.d(tag = "StartViewModel") { "init ViewModel" }
        _uiState.value = _uiState.value.copy(isLoading = true)
        screenModelScope.launch(Dispatchers.IO) {
            val token = coreComponent.appPreferences.getRefreshToken()
            // A failed version lookup counts as no update, so startup still proceeds.
            val newVersion = try {
                checkVersion(repository.getVersions())
            } catch (_: Exception) {
                null
            }

            delay(500)

            // offer the update if a newer version exists, otherwise continue to the app
            if (newVersion != null) {
                refreshToken = token
                _uiState.value = _uiState.value.copy(newVersion = newVersion)
            } else {
                updateState(token != null)
            }

        }

    }

    fun handleEvent(startEvent: StartEvent) {
        when (startEvent) {
            is StartEvent.CancelUpdate -> {
                // Resumes the normal startup path once the user declines the update.
                updateState(refreshToken != null)
            }

            is StartEvent.DoUpdate -> updateApp()
        }
    }

    private fun updateState(tokenExist: Boolean) {
        if (tokenExist) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                navigateScreen = MainScreen()
            )
        } else {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                navigateScreen = MainScreen()
            )
        }
    }

    private fun updateApp() {
        screenModelScope.launch(Dispatchers.IO) {
            val url = coreComponent.appPreferences.getUrl()
            val filename = _uiState.value.newVersion?.fileName

            val downloadUrl = "${url}application/downloads/${filename}"

            downloadUpdate(downloadUrl, object : DownloadProgress {
                override fun onComplete(filePath: String) {}
                override fun onError(message: String) {
                    // Clearing newVersion withdraws the update offer and resets progress, leaving
                    // only the error message.
                    _uiState.value = _uiState.value.copy(
                        newVersion = null,
                        updateProgress = 0.0f,
                        updateError = message
                    )
                }

                override fun progress(progress: Float) {
                    _uiState.value = _uiState.value.copy(updateProgress = progress)
                }


            })
        }

    }

    override fun onDispose() {
        Logger.d(tag = "StartViewModel") { "Dispose view model" }
        super.onDispose()
    }
}
