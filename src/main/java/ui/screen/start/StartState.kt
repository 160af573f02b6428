/*
 * Holds the start screen's loading flag, navigation target, offered update, and download progress
 * or error.
 */
package ui.screen.start

import cafe.adriel.voyager.core.screen.Screen
import model.rest.Version

data class StartState(
    val isLoading: Boolean = true,
    val navigateScreen: Screen? = null,
    val newVersion: Version? = null,
    val updateProgress: Float = 0.0f,
    val updateError: String? = null,
)
