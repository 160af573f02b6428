/*
 * Describes the host operating system name and an optional CPU architecture.
 */
package unnamed

interface Platform {
    val osName: String
    val arch: String?

    companion object
}
