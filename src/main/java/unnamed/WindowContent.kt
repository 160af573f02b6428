package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.WindowState
import co.touchlab.kermit.Logger
import dev.datlag.kcef.KCEF
import java.io.File
import java.net.ServerSocket
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.App

/**
 * Prepares the browser runtime under dir, showing the download progress meanwhile, then shows
 * App(). The web view may only be composed once KCEF has finished; where init fails, App() still
 * shows and the web view stays empty. The lock socket stays open while the window lives.
 */
@Composable
fun windowContent(state: WindowState, dir: File, socket: ServerSocket) {
    var progress by remember { mutableStateOf(0f) }
    var ready by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // Init may call onError and then throw as well: either way it is logged and App() follows
        val failed = { error: Throwable? ->
            Logger.e(tag = "MAIN", throwable = error) { "Browser runtime init failed" }
            ready = true
        }
        withContext(Dispatchers.IO) {
            try {
                KCEF.init(builder = {
                    // KCEF empties its install folder before a download, so it gets its own
                    installDir(File(dir, "kcef-bundle"))
                    progress {
                        onDownloading { progress = max(it, 0f) }
                        onInitialized { ready = true }
                    }
                    download { custom(getDownloadUrl()) }
                    settings { cachePath = File(dir, "cache").absolutePath }
                }, onError = { failed(it) })
            } catch (e: Exception) {
                failed(e)
            }
        }
    }

    DisposableEffect(socket) {
        onDispose {
            KCEF.disposeBlocking()
            socket.close()
        }
    }

    if (ready) {
        App()
    } else {
        downloadProgress(progress)
    }
}
