/*
 * Composable application content that claims a lock socket and initialises the settings component
 * once, then sizes a floating, centred window from the screen resolution. It adds a tray when the
 * platform supports one and clears old data under the user's .meleto folder once per start. The
 * window is wrapped in a Material theme with custom colours and typography, and the window state,
 * data directory and socket are handed on to windowContent.
 */
package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.isTraySupported
import androidx.compose.ui.window.rememberWindowState
import data.ApplicationComponent
import java.awt.Toolkit
import java.nio.file.Path
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.app_name
import eltafen.composeapp.generated.resources.icon_png
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ui.theme.MeletoTypography

object MainApplication {
  internal val content: @Composable ApplicationScope.() -> Unit = {
    // Remembered, so a recomposition neither binds the held port again nor replaces the settings store
    val socket = remember { checkLockSocketInstance() }
    remember { ApplicationComponent.init() }
    // Window size is chosen from the screen resolution
    val screenWidth = Toolkit.getDefaultToolkit().screenSize.width
    val width: Dp = if (screenWidth in 0..800) {
      750.dp
    } else if (screenWidth in 801..1000) {
      900.dp
    } else if (screenWidth in 1001..1300) {
      // Widths are matched in ranges, so a 1024-pixel-wide screen gets 1,100 dp and an 800-pixel
      // one gets 750 dp.
      1_100.dp
    } else {
      1_300.dp
    }
    val screenHeight = Toolkit.getDefaultToolkit().screenSize.height
    val height: Dp = if (screenHeight in 0..450) {
      400.dp
    } else if (screenHeight in 451..600) {
      450.dp
    } else if (screenHeight in 601..700) {
      600.dp
    } else if (screenHeight in 701..799) {
      // Heights follow the same pattern: a 768-pixel-high screen lands in 701..799 and gets 700
      // dp.
      700.dp
    } else {
      800.dp
    }
    val img = painterResource(Res.drawable.icon_png)
    val state = rememberWindowState(
      placement = WindowPlacement.Floating,
      position = WindowPosition(Alignment.Center),
      width = width,
      height = height
    )
    if (isTraySupported) {
      // ShowTray receives this application scope. Without tray support, the app runs with its
      // window alone.
      ShowTray(this)
    }
    val dir = Path.of(
      System.getProperty("user.home"), ".meleto"
    ).toFile()
    // Once a start, as it also empties update/, where a download may be running
    remember { removeOldData(dir) }
    val typography = MeletoTypography()
    val colors = MaterialTheme.colors.copy(
      primary = Color(0xFF7968F8),
      primaryVariant = Color(0xFFEBEBF4),
      secondary = Color(0xFF4F3ED5)
    )
    MaterialTheme(
      colors = colors,
      typography = typography
    ) {
      // Closing the window calls exitApplication, which ends the whole application, tray included.
      Window(
        onCloseRequest = ::exitApplication,
        state = state,
        title = stringResource(Res.string.app_name),
        icon = img
      ) {
        // The socket is passed on, so it stays referenced for as long as the window's content
        // lives.
        windowContent(state, dir, socket)
      }
    }
  }
}
