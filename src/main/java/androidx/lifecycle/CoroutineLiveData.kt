/*
 * A LiveData that runs a suspend block in a coroutine while it has active observers. When it goes
 * inactive, the block is cancelled through BlockRunner. Once the block finishes, the runner is
 * dropped so it never runs again.
 */
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.experimental.ExperimentalTypeInference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@OptIn(ExperimentalTypeInference::class)
internal class CoroutineLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    @BuilderInference block: suspend LiveDataScope<T>.() -> Unit
) : MediatorLiveData<T>() {
    @JvmField var blockRunner: BlockRunner<T>?

    init {
        // The SupervisorJob is parented to the caller's Job, so cancelling the caller cancels the
        // block, while a failing child does not cancel the parent.
        val supervisorJob = SupervisorJob(context[Job])
        // Later elements override earlier ones, so a dispatcher in context replaces
        // Main.immediate, and supervisorJob replaces the context's Job.
        val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
        // The completion callback clears the runner, which turns later onActive and onInactive
        // calls into no-ops.
        blockRunner = BlockRunner(this, block, timeoutInMs, scope) {
            blockRunner = null
        }
    }

    override fun onActive() {
        super.onActive()
        blockRunner?.maybeRun()
    }

    override fun onInactive() {
        super.onInactive()
        blockRunner?.cancel()
    }

    internal suspend fun clearSource() {
        // Nothing to release here.
    }
}
