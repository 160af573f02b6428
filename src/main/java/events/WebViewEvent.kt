package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ui.screen.main.MainEvent

/**
 * Carries the events that the page sends through the JS bridge to the main screen.
 */
object WebViewEvent {
    private val _events = MutableSharedFlow<MainEvent>()
    val events: SharedFlow<MainEvent> = _events.asSharedFlow()

    /**
     * Suspends until every collector has taken the event; with none collecting it is dropped.
     */
    suspend fun publishEvent(event: MainEvent) {
        _events.emit(event)
    }
}
