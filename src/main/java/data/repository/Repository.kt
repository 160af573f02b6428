/*
 * Passes the version request straight through to the injected Api and returns its list unchanged.
 */
package data.repository

import data.api.Api
import model.rest.PlatformVersions

class Repository(private val api: Api) {

    suspend fun getVersions(): List<PlatformVersions> {
        return api.getVersions()
    }
}
