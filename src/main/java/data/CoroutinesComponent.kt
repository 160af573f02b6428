/*
 * Gives components a CoroutineScope for work tied to the application.
 */
package data

import kotlinx.coroutines.CoroutineScope

interface CoroutinesComponent {
    val applicationScope: CoroutineScope
}
