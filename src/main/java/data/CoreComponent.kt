/*
 * Exposes the app's preference store along with the shared coroutine scope.
 */
package data

interface CoreComponent : CoroutinesComponent {
    val appPreferences: AppPreferences
}
