/*
 * Shows a modal dialog for choosing one server from a list, with Cancel and OK buttons. The dialog
 * keeps its own pending choice, starting at the preselected server. A private dropdown composable
 * reports each pick back through a callback, and the dialog stores it. Only OK hands that choice
 * to the caller; Cancel, back press and outside taps all call onDismiss. Neither path hides the
 * dialog here, so the caller must stop composing it.
 */
package ui.widget.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.btn_cancel_meleto
import eltafen.composeapp.generated.resources.btn_ok_meleto
import eltafen.composeapp.generated.resources.ic_dropdown_meleto
import model.Server
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

@Composable
fun ServerSelectDialog(
    list: List<Server>,
    preselected: Server,
    onDismiss: () -> Unit ,
    onSave: (Server) -> Unit
) {

    // `remember` has no key, so this reads `preselected` only on first composition. A later
    // different `preselected` will not reset the pending choice while the dialog stays shown.
    var selected by remember { mutableStateOf(preselected) }

    // Both dismiss properties route to onDismissRequest, so back press and outside taps behave the
    // same as Cancel.
    Dialog(
        onDismissRequest = { onDismiss.invoke() },
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            shape = RoundedCornerShape(10.dp),
            elevation =  8.dp
        ) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){

                // The fixed 100dp row keeps the dialog height stable whether the dropdown text is
                // short or long.
                Row( modifier = Modifier.fillMaxWidth().height(100.dp) ,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement =  Arrangement.Center){
                    // Each pick from the dropdown overwrites `selected`, so only the last pick
                    // before OK is saved. With an empty list no pick can happen, and OK saves
                    // `preselected`.
                    ChangeServerSpinner(list, preselected){ server ->
                        selected = server
                    }
                }

                Row( modifier = Modifier.padding(top=10.dp),
                    horizontalArrangement =  Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The equal weights split the row's width evenly between Cancel and OK.
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .weight(1f),
                        onClick = {
                            onDismiss.invoke()
                        }
                    ) {
                        Text(text = stringResource(Res.string.btn_cancel_meleto))
                    }

                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .weight(1f),
                        onClick = {
                            onSave(selected)
                        },
                    ) {
                        Text(text = stringResource(Res.string.btn_ok_meleto))
                    }
                }
            }
        }
    }
}

@Composable
private fun ChangeServerSpinner(list: List<Server>, preselected: Server, onSelectionChanged : (item : Server) -> Unit){

    // This is separate from the dialog's own state. It drives only the label shown here.
    var selected by remember {
        mutableStateOf(preselected)
    }

    var expanded by remember {
        mutableStateOf(false)
    }

    var cardSize by remember {
        mutableStateOf(IntSize.Zero)
    }

        Card(
            modifier = Modifier
                .clickable {
                    // Opening and closing is driven only by this click handler, because the menu
                    // box's own change callback ignores the requested value.
                    expanded = !expanded
                }
                .padding(8.dp)
                .onSizeChanged {
                    cardSize = it
                }
            ,
            elevation = 0.dp
        ) {

            ExposedDropdownMenuBox(
                expanded= expanded,
                onExpandedChange = {
                    // The state is only read here; toggling is done by the card's click handler
                    expanded
                }
            )
            {
                Box(
                    contentAlignment = Alignment.TopStart
                ){

                    Text(
                        text = selected.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp, 8.dp)
                    )

                    // The icon is drawn after the full-width text in the same Box, so it sits on
                    // top of the text's right edge.
                    Icon(
                        modifier = Modifier.align(AbsoluteAlignment.CenterRight)
                            .padding(horizontal = 16.dp),
                        imageVector = vectorResource(Res.drawable.ic_dropdown_meleto),
                        contentDescription = null
                    )
                }

                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    }
                ) {


                    // Items keep the list's order. Duplicate entries appear once per occurrence.
                    list.forEach { listEntry: Server ->

                        DropdownMenuItem(
                            onClick = {
                                selected = listEntry
                                expanded = false
                                onSelectionChanged(selected)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = listEntry.name,
                                modifier = Modifier.fillMaxWidth()
                            )

                        }
                    }
                }
            }
        }
}
