/*
 * Start-up helpers for the desktop app. main hands its Compose application scope to
 * MainApplication.content, and the functions here supply a tray menu with about and exit items, a
 * full-screen progress view for the browser data download, a choice of runtime archive by OS and
 * CPU, removal of leftover install directories, and a single-instance guard on a fixed local port.
 * The functions keep no shared state. The guard holds only while the returned ServerSocket stays
 * open, and downloadProgress takes a percentage rather than a fraction.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.Tray
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberTrayState

import co.touchlab.kermit.Logger

import java.io.File
import java.io.IOException
import java.net.ServerSocket

import javax.swing.JOptionPane

import kotlin.system.exitProcess

import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.icon_png
import eltafen.composeapp.generated.resources.icon_smallest
import eltafen.composeapp.generated.resources.label_program_type_meleto
import eltafen.composeapp.generated.resources.label_program_version_meleto
import eltafen.composeapp.generated.resources.label_version_type_dev_meleto
import eltafen.composeapp.generated.resources.label_version_type_prod_meleto
import eltafen.composeapp.generated.resources.loading_browser_data_meleto
import eltafen.composeapp.generated.resources.menu_about_meleto
import eltafen.composeapp.generated.resources.menu_exit_meleto

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Main entry point for the application
 */
fun main() = application {
    // Window, tray and the rest of the start-up
    MainApplication.content(this)
}

/**
 * Builds the tray on the given ApplicationScope, because Tray is an extension on that scope and
 * the exit item must end that same application. The about text always starts with the program type
 * and the dev or prod label chosen by isDebug(). A second line with the version is added only when
 * the jpackage.app-version system property is set.
 */
@Composable
fun ShowTray(application: ApplicationScope) {
    // Create proper tray with menu
    val trayState = rememberTrayState()

    // The menu lambda rebuilds versionString each time it composes. The dialog receives the
    // StringBuilder itself and shows its toString() text.
    application.Tray(
        icon = painterResource(Res.drawable.icon_smallest),
        state = trayState,
        menu = {
            val title = stringResource(Res.string.menu_about_meleto)
            val type = if (isDebug())
                stringResource(Res.string.label_version_type_dev_meleto)
            else
                stringResource(Res.string.label_version_type_prod_meleto)
            val version = System.getProperty("jpackage.app-version")
            val versionString = StringBuilder(stringResource(Res.string.label_program_type_meleto))
                .append(" $type")
            if(version != null)
                versionString
                    .append("\n${stringResource(Res.string.label_program_version_meleto)}")
                    .append(" $version")

            Item(
                text = title,
                onClick = { 
                    JOptionPane.showMessageDialog(
                        null,
                        versionString,
                        title,
                        JOptionPane.INFORMATION_MESSAGE
                    )
                }
            )

            Separator()

            Item(
                text = stringResource(Res.string.menu_exit_meleto),
                onClick = {
                    application.exitApplication()
                }
            )
        }
    )
}

/**
 * Takes progress in percent. At exactly 0 or 100 it emits nothing, so the screen is empty before
 * the download starts and once it finishes. Any other value shows the icon, the label and the bar.
 */
@Composable
fun downloadProgress(progress: Float) {
    if (progress == 100f || progress == 0f)
        return
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(Res.drawable.icon_png),
            contentDescription = null,
            modifier = Modifier
                .width(192.dp)
                .height(192.dp),
            alignment = Alignment.Center
        )
        Text(
            text = stringResource(Res.string.loading_browser_data_meleto),
            modifier = Modifier.padding(start = 0.dp, top = 64.dp, end = 0.dp, bottom = 16.dp),
            textAlign = TextAlign.Center
        )
        // LinearProgressIndicator expects a fraction, so a percentage of 42.5 becomes 0.425 here.
        LinearProgressIndicator(
            progress = progress / 100f,
            modifier = Modifier
                .width(800.dp)
                .height(15.dp),
            strokeCap = StrokeCap.Round
        )
    }
}

// Picks the browser runtime archive matching the current OS and architecture
internal fun getDownloadUrl(): String {
    val downloadPath = "https://downloads.example/application/downloads/"
    // The branch order matters. Any OS name containing "win" takes the Windows archive and any
    // containing "mac" takes the macOS one, whatever the architecture. Every other OS gets a Linux
    // archive.
    return if (getPlatform().osName.contains("win", ignoreCase = true))
        downloadPath + "jbr_jcef-21.0.4-windows-x64-b509.26.tar.gz"
    else if (getPlatform().osName.contains("mac", ignoreCase = true))
        downloadPath + "jbr_jcef-17.0.13-osx-x64-b111.tar.gz"
    else if (getPlatform().arch?.let { it.contains("arm", ignoreCase = true) || it.contains("aarch64", ignoreCase = true) } == true)
        downloadPath + "jbr_jcef-17.0.10-linux-aarch64-b1087.23.tar.gz"
    else
        downloadPath + "jbr_jcef-17.0.10-linux-x64-b1087.23.tar.gz"
}

/**
 * Every name in Constants.OLD_DATA_DIRECTORIES is resolved against installDir and deleted, whether
 * it is a file or a directory tree. Names that do not exist are skipped. The result of
 * deleteRecursively is ignored, so a partial deletion fails silently.
 */
internal fun removeOldData(installDir: File) {
    for(folder in Constants.OLD_DATA_DIRECTORIES) {
        val fullPathFolder = File(installDir, folder)
        if(fullPathFolder.exists())
            fullPathFolder.deleteRecursively()
    }
}

// Binding a fixed local port guards against a second running instance
internal fun checkLockSocketInstance(): ServerSocket {
    // Binding fails with IOException when the port is already taken, including by some unrelated
    // process. The app then logs and exits with status 0. The caller must keep the returned socket
    // open for the guard to last.
    return try {
        ServerSocket(46314)
    } catch (e: IOException) {
        Logger.e(tag = "MAIN") {
            "App already running, exiting..."
        }
        exitProcess(0)
    }
}
