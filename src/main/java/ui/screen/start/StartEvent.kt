/*
 * Lists the two update actions the start screen sends its view model.
 */
package ui.screen.start

sealed class StartEvent {
    data object DoUpdate : StartEvent()
    data object CancelUpdate : StartEvent()
}
