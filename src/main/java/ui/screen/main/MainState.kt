/*
 * Immutable state of the main screen, from loading flag and tokens to server list, dialog
 * visibility and the chosen server.
 */
package ui.screen.main

import data.CommonConstants
import model.Server

/**
 * Default selectedServer reads CommonConstants.SERVERS[0], so that list must be non-empty when
 * defaults apply.
 */
data class MainState(
    val isLoading: Boolean = true,
    val url: String = "",
    private val accessToken: String? = null,
    private val refreshToken: String? = null,
    val servers: List<Server> = emptyList(),
    val showServerDialog: Boolean = false,
    val selectedServer: Server = Server(0, CommonConstants.SERVERS[0].name),
)
