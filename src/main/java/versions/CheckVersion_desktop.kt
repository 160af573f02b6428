/*
 * Picks an update for the desktop app: the first platform entry whose name appears in the OS name
 * supplies candidates, and the first candidate newer than the running jpackage version is
 * returned.
 */
package versions

import model.rest.PlatformVersions
import model.rest.Version
import unnamed.platform

actual fun checkVersion(platformVersions: List<PlatformVersions>): Version? {
    platformVersions.forEach { platformVersion ->
        val osName = platform.osName.filter { !it.isWhitespace() }
        val isPlatform = osName.contains(platformVersion.platform, true)

        if (isPlatform) {
            val currentVersion = System.getProperty("jpackage.app-version")
            // Returns on the first matching entry, even with null, so later entries are never
            // checked.
            return getAvailableVersion(platformVersion.versions, currentVersion)
        }
    }
    return null
}

private fun getAvailableVersion(
    versions: List<Version>,
    currentVersion: String?,
): Version? {
    val currentVersionNumbers = currentVersion?.split(".") ?: return null
    if (currentVersionNumbers.size != 3) {
        return null
    }
    versions.forEach { version ->
        val versionNumbers = version.name.split(".")
        if (versionNumbers.size != 3) {
            return@forEach
        }
        // Parts are compared left to right, and non-numeric parts count as 0: current 1.4.2
        // against 1.5.0 returns at index 1, and against 1.3.9 breaks there.
        for (index in 0..2) {
            val subCurrentVersion = currentVersionNumbers[index].toIntOrNull() ?: 0
            val subVersion = versionNumbers[index].toIntOrNull() ?: 0
            if (subVersion > subCurrentVersion) {
                return version
            }
            // A lower number at a more significant position means an older version
            if (subVersion < subCurrentVersion) {
                break
            }
        }
    }
    return null
}
