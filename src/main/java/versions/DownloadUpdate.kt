package versions

/**
 * Downloads the update file at url, reporting to listener, then launches it.
 */
expect suspend fun downloadUpdate(url: String, listener: DownloadProgress)
