/*
 * Downloads a desktop installer into .meleto/update under the user's home, reports through a
 * DownloadProgress listener, then opens the installer and ends the app. Any earlier file with the
 * same name is deleted first. Only a successful status leads to onComplete and launchUpdate;
 * exceptions go to onError.
 */
package versions

import co.touchlab.kermit.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import java.io.File
import java.net.URI
import java.nio.file.Path
import kotlin.io.appendBytes
import kotlin.system.exitProcess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.label_new_version_error_meleto
import org.jetbrains.compose.resources.getString
import unnamed.platform

actual suspend fun downloadUpdate(url: String, listener: DownloadProgress) {
    val client = HttpClient()
    val uri = URI(url)
    // Only the URL path is used, so query strings do not reach the file name.
    val fileName = File(uri.path).name
    val folder = System.getProperty("user.home")
    val updateFolder = Path.of(folder, ".meleto/update/").toFile()
    val updateFile = File(updateFolder.path, fileName)
    val buffer = 16384L
    try {
        updateFile.delete()
        updateFolder.mkdirs()
        withContext(Dispatchers.IO) {
            updateFile.createNewFile()
        }
        val success = client.prepareGet {
            url(url)
            // Progress is sent as a percentage: 4096 of 16384 bytes reports 25.0.
            onDownload { bytesSentTotal: Long, contentLength: Long? ->
                listener.progress((bytesSentTotal.toFloat() / (contentLength ?: -1)) * 100)
            }
        }.execute {  httpResponse ->
            val channel: ByteReadChannel = httpResponse.bodyAsChannel()
            while (!channel.isClosedForRead) {
                // Each read takes up to 16384 bytes, and the inner loop drains the packet before
                // the next read.
                val packet = channel.readRemaining(buffer)
                while (!packet.exhausted()) {
                    val bytes = packet.readBytes()
                    updateFile.appendBytes(bytes)
                }
            }
            // The status is checked only after the body has been written, so a failed response
            // still leaves its body in the file.
            httpResponse.status.isSuccess()
        }
        if (success) {
            listener.onComplete(updateFile.path)
            launchUpdate(updateFile.path)
        } else {
            listener.onError(getString(Res.string.label_new_version_error_meleto))
        }
    } catch (e: Exception) {
        Logger.e(
            messageString = "DownloadUpdate",
            throwable = e
        )
        listener.onError("${e.cause} ${e.message}")
    } finally {
        client.close()
    }
}

private fun launchUpdate(path: String) {
    if (platform.osName.contains("win", true)) {
        val runtime = Runtime.getRuntime()
        runtime.exec(arrayOf("cmd.exe", "/C", path))
    } else if (platform.osName.contains("mac", true)) {
        val runtime = Runtime.getRuntime()
        runtime.exec(arrayOf("open", path))
    } else {
        val runtime = Runtime.getRuntime()
        runtime.exec(arrayOf("xdg-open", path))
    }
    // exitProcess(0) runs right after the installer starts, so onComplete is the listener's last
    // call.
    exitProcess(0)
}
