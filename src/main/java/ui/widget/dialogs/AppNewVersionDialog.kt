/*
 * Shows a modal dialog that announces a new app version and then shows the download's progress,
 * switching between the two views on updateProgress alone. When updateProgress is exactly 0f it
 * shows a message with the version name and two buttons; any other value replaces these with a
 * heading and a progress bar. The dialog keeps no state of its own, so the caller must change
 * updateProgress to move it between views.
 */
package ui.widget.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.action_got_it_change_later
import eltafen.composeapp.generated.resources.btn_ok_meleto
import eltafen.composeapp.generated.resources.label_new_version_download_meleto
import eltafen.composeapp.generated.resources.label_new_version_meleto

import model.rest.Version

import org.jetbrains.compose.resources.stringResource

/**
 * The dialog recomposes from its parameters only, so the view shown always follows the latest
 * updateProgress the caller passes in.
 */
@Composable
fun AppNewVersionDialog(version: Version, updateProgress: Float, onDismiss: () -> Unit, onSave: () -> Unit) {
    // Back press and taps outside both call onDismiss, and this holds in the progress view too,
    // where no buttons are shown.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    )
    {
        Card(
            Modifier
                .padding(8.dp)
                .width(400.dp),
            shape = RoundedCornerShape(10.dp),
            elevation = 8.dp
        ) {
            // The white background fills the column inside the rounded card, so both views share
            // the same surface.
            Column(
                Modifier
                    .background(Color.White)
            ) {
                Row(
                    Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The heading uses the same exact comparison with 0f as the body below, so the
                    // title and the buttons or bar always change together.
                    Text(
                        text = if (updateProgress == 0f)
                            stringResource(Res.string.label_new_version_meleto, version.name)
                        else
                            stringResource(Res.string.label_new_version_download_meleto),
                        modifier = Modifier.padding(16.dp),
                        textAlign = TextAlign.Center
                    )
                }
                if (updateProgress == 0f) {
                    Row(
                        Modifier.padding(start = 8.dp, end = 8.dp)
                    ) {
                        // Both buttons take weight(1f), so they split the row's width equally.
                        OutlinedButton(
                            onClick = onDismiss,
                            modifier = Modifier
                                .padding(8.dp)
                                .weight(1f)
                        ) {
                            Text(text = stringResource(Res.string.action_got_it_change_later))
                        }
                        // onSave is only forwarded; pressing it does not switch the view until the
                        // caller passes a nonzero updateProgress.
                        Button(
                            onClick = onSave,
                            modifier = Modifier
                                .padding(8.dp)
                                .weight(1f)
                        ) {
                            Text(text = stringResource(Res.string.btn_ok_meleto))
                        }
                    }

                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        , verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The bar takes a fraction from 0 to 1, so updateProgress is divided by
                        // 100; for example, 25 becomes 0.25 and fills a quarter of the bar.
                        LinearProgressIndicator(
                            progress = updateProgress / 100,
                            modifier = Modifier.fillMaxWidth().height(10.dp),
                            strokeCap = StrokeCap.Round
                        )
                    }
                }
            }
        }
    }
}
