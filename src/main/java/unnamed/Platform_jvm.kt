package unnamed

private var isDebug: Boolean = false

/**
 * Each call builds a new JVMPlatform, rereading the system properties.
 */
fun getPlatform(): Platform = JVMPlatform()

fun isDebug() = isDebug
