/*
 * Reads the operating system name and CPU architecture from JVM system properties.
 */
package unnamed

class JVMPlatform: Platform {
    private val name: String = "Java " + System.getProperty("java.version")
    override val osName: String = System.getProperty("os.name")
    override val arch: String? = System.getProperty("os.arch")
}
