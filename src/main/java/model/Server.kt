package model

/**
 * A server the app can talk to; name is its base URL, ending with a slash.
 */
data class Server(
    val id: Int,
    val name: String
)
