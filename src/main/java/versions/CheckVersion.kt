package versions

import model.rest.PlatformVersions
import model.rest.Version

/**
 * Returns the newer version offered for this platform, or null when there is none.
 */
expect fun checkVersion(platformVersions: List<PlatformVersions>): Version?
