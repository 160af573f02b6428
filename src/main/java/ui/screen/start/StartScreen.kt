/*
 * Shows a centered app icon while the view model's state reports loading, then swaps this screen
 * for the state's target screen once loading ends. The state comes from StartViewModel, and each
 * change to it recomposes the column. A new-version dialog and an update-error dialog appear
 * whenever their state fields are non-null. Dismissing either dialog sends CancelUpdate, and
 * confirming the update sends DoUpdate. The view model is left to change or clear those fields in
 * response.
 */
package ui.screen.start

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.icon_png
import org.jetbrains.compose.resources.painterResource
import ui.widget.dialogs.AppNewVersionDialog
import ui.widget.dialogs.MessageDialog

class StartScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getScreenModel<StartViewModel>()
        val uiState by viewModel.uiState.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // currentOrThrow throws if no navigator is provided above this screen.
            val navigator = LocalNavigator.currentOrThrow

            if (uiState.isLoading) {
                Image(
                    painter = painterResource(Res.drawable.icon_png),
                    contentDescription = null,
                    modifier = Modifier
                        .width(96.dp)
                        .height(96.dp),
                    alignment = Alignment.Center
                )
            } else {
                // replace swaps this screen for the target instead of pushing it, so going back
                // does not return to the start screen; nothing happens while navigateScreen is
                // null.
                uiState.navigateScreen?.let { navigator.replace(it) }
            }

            uiState.newVersion?.let {
                AppNewVersionDialog(
                    version = it,
                    updateProgress = uiState.updateProgress,
                    onDismiss = {
                        viewModel.handleEvent(StartEvent.CancelUpdate)
                    },
                    onSave = {
                        viewModel.handleEvent(StartEvent.DoUpdate)
                    }
                )
            }

            uiState.updateError?.let {
                MessageDialog(
                    message = it,
                    onClose = {
                        viewModel.handleEvent(StartEvent.CancelUpdate)
                    }
                )
            }
        }
    }
}
