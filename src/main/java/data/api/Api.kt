/*
 * Fetches the list of platform versions as JSON from the server URL saved in preferences. It uses
 * a Ktor client that decodes responses with kotlinx serialization and logs all traffic in debug
 * builds.
 */
package data.api

import data.coreComponent
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import model.rest.PlatformVersions
import unnamed.isDebug

class Api {
    private val httpClient = HttpClient {
        install(ContentNegotiation) {
            json(Json {
                // Response fields without a matching property are skipped instead of failing the
                // decode.
                ignoreUnknownKeys = true
                useAlternativeNames = false
                prettyPrint = true
                // Lenient mode also accepts relaxed JSON, such as unquoted keys and strings.
                isLenient = true
            })
        }
        if (isDebug()) {
            install(Logging) {
                logger = Logger.SIMPLE
                level = LogLevel.ALL
            }
        }
    }

    suspend fun getVersions(): List<PlatformVersions> {
        // The path is appended directly, so the stored URL must end with a slash, as every
        // built-in server does. This needs ApplicationComponent.init() to have run first.
        return httpClient.get(coreComponent.appPreferences.getUrl() + "application/downloads/versions.json") {
            contentType(ContentType.Application.Json)
        }.body()
    }
}
