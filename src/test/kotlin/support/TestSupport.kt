package support

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.security.Permission
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Serves the files of root over HTTP on a free local port, as the stubs/ folder server does.
 */
class FolderServer(val root: File) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path)
            if (file.isFile) {
                val type = if (file.name.endsWith(".json")) "application/json" else "application/octet-stream"
                exchange.responseHeaders.add("Content-Type", type)
                exchange.sendResponseHeaders(200, file.length())
                exchange.responseBody.use { it.write(file.readBytes()) }
            } else {
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        start()
    }
    val url = "http://localhost:${server.address.port}/"

    fun publish(path: String, text: String) = File(root, path).apply { parentFile.mkdirs(); writeText(text) }

    override fun close() = server.stop(0)
}

/**
 * Turns System.exit into a SecurityException and records its status.
 */
class ExitTrap : SecurityManager() {
    @Volatile
    var status: Int? = null

    override fun checkExit(status: Int) {
        this.status = status
        throw SecurityException("exit $status")
    }

    override fun checkPermission(perm: Permission) {}

    fun <T> use(block: ExitTrap.() -> T): T {
        System.setSecurityManager(this)
        try {
            return block()
        } finally {
            System.setSecurityManager(null)
        }
    }
}

/** Polls until block gives a non-null value. */
fun <T : Any> eventually(timeoutMs: Long = 20_000, block: () -> T?): T = runBlocking {
    withTimeout(timeoutMs) {
        var value = block()
        while (value == null) {
            delay(50)
            value = block()
        }
        value
    }
}

/** Points user.home at a new empty folder; call before the settings store first opens. */
fun freshHome() {
    System.setProperty("user.home", java.nio.file.Files.createTempDirectory("home").toString())
}

val home: File get() = File(System.getProperty("user.home"), ".meleto")

/** Settings over a store of their own, in a new file, through the app's own store factory. */
fun separatePreferences(): data.AppPreferences = data.AppPreferencesImpl(
    data.createDataStoreWithDefaults(
        null,
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
        emptyList()
    ) { File(java.nio.file.Files.createTempDirectory("store").toFile(), "test.preferences_pb").path }
)

/** Waits for the first state of flow that meets condition. */
fun <T> kotlinx.coroutines.flow.StateFlow<T>.await(condition: (T) -> Boolean): T =
    runBlocking { withTimeout(20_000) { first(condition) } }
