package unnamed

/**
 * Constants used across the application
 */
object Constants {
    /**
     * List of old data directories that should be cleaned up
     */
    val OLD_DATA_DIRECTORIES = listOf(
        "kcef-builder",
        "data",
        "update",
        "lib",
        "lib-dev"
    )
}
