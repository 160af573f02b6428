/*
 * Receives download progress percentages, error messages and the saved file's path.
 */
package versions

interface DownloadProgress {
    fun progress(progress: Float)
    fun onError(message: String)
    fun onComplete(filePath: String)
}
