package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.atomic.AtomicInteger

/**
 * Messages handled one at a time, in the order they came, on one scope (a data store's writer):
 * remainingMessages counts those queued and not yet consumed.
 */
class SimpleActor(val scope: CoroutineScope, private val consume: suspend (Any?) -> Unit) {
    val messageQueue = Channel<Any?>(Channel.UNLIMITED)
    val remainingMessages = AtomicInteger(0)

    suspend fun consumeMessage(message: Any?) = consume(message)
}
