/*
 * Draws a modal message box as a card of fixed width, holding centred message text above one
 * button whose label comes from the string resources.
 */
package ui.widget.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.btn_ok_meleto

import org.jetbrains.compose.resources.stringResource

/**
 * Shows a message with an OK button; the button, back press and outside taps all call onClose.
 */
@Composable
fun MessageDialog(message: String, onClose: () -> Unit) {
    // The dialog does not hide itself: it stays on screen while MessageDialog is composed, so
    // onClose must change the state that composes it for the dialog to go away.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
    {
        // The width is fixed at 400 dp whatever the text length, so long messages wrap and make
        // the card taller.
        Card(
            Modifier
                .padding(8.dp)
                .width(400.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 8.dp
        ) {
            // The white background is set on the column, so it covers only the content inside the
            // card's rounded shape.
            Column(
                Modifier
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(16.dp),
                    textAlign = TextAlign.Center
                )
                Button(
                    onClick = onClose,
                    modifier = Modifier.padding(8.dp)
                ) {
                    // The label is looked up at composition time for the current locale.
                    Text(text = stringResource(Res.string.btn_ok_meleto))
                }
            }
        }
    }
}
