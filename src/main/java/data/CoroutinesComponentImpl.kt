/*
 * Supplies coroutine scopes on the immediate main dispatcher under a SupervisorJob, so one failing
 * child does not cancel its siblings. Instances are made only through create().
 */
package data

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutinesComponentImpl private constructor() : CoroutinesComponent {

    companion object {
        fun create(): CoroutinesComponent = CoroutinesComponentImpl()
    }

    /**
     * Immediate dispatch runs work at once when already on the main thread instead of reposting
     * it.
     */
    val mainImmediateDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate

    // A new scope is built on every access.
    override val applicationScope: CoroutineScope
        get() = CoroutineScope(SupervisorJob() + mainImmediateDispatcher)
}
