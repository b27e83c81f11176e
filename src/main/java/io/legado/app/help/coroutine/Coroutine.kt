/*
 * Starts block as an async job as soon as a Coroutine is built; handler methods only append jobs
 * to a chain whose tail is last, each reading the one result in deferred. Cancelling scope ends
 * the block and any waiting handler.
 */
package io.legado.app.help.coroutine

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] on [scope] in [context]. Each callback is its own coroutine on the scope that waits
 * for the result, so a callback attached after the block has finished still runs; callbacks run
 * one after another in the order they were attached.
 */
class Coroutine<T>(
    private val scope: CoroutineScope,
    context: CoroutineContext = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
) {

    private val deferred: Deferred<T> = scope.async(context) { block() }

    private var last: Job = deferred

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit): Coroutine<T> = then {
        it.onSuccess { value -> block(value) }
    }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit): Coroutine<T> = then {
        // A block ended by a CancellationException reports no error; onSuccess skips it too, its
        // Result being a failure.
        it.exceptionOrNull()?.takeIf { e -> e !is CancellationException }?.let { e -> block(e) }
    }

    fun onFinally(block: suspend CoroutineScope.() -> Unit): Coroutine<T> = then { block() }

    private fun then(block: suspend CoroutineScope.(Result<T>) -> Unit): Coroutine<T> {
        val previous = last
        // Handlers run on the scope's dispatcher, not on context: on a MainScope, the main thread.
        last = scope.launch {
            previous.join()
            block(runCatching { deferred.await() })
        }
        return this
    }
}
