/*
 * Creates a new JVMPlatform on each call and reads the app.debug property once.
 */
package unnamed

private var isDebug: Boolean = java.lang.Boolean.getBoolean("app.debug")

fun getPlatform(): Platform = JVMPlatform()

val platform: Platform @JvmName("platform") get() = getPlatform()

fun isDebug() = isDebug
