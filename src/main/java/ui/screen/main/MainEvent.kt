/*
 * Lists every event the main screen takes: user and token changes, and showing, cancelling or
 * updating the server dialog.
 */
package ui.screen.main

import data.handlers.TokenModel
import model.Server
import model.rest.CurrentUser

/**
 * Being sealed, a `when` over these events can be exhaustive.
 */
sealed class MainEvent {
    class OnUserChange(val user: CurrentUser?) : MainEvent()
    data object ShowServerDialog : MainEvent()
    data object CancelServerDialog : MainEvent()
    class UpdateServer(val server: Server) : MainEvent()
    class OnTokenChange(val tokens: TokenModel) : MainEvent()
}
