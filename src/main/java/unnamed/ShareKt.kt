package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

@OptIn(InternalCoroutinesApi::class)
private fun <T> Flow<T>.sharingConfig(replay: Int): SharingConfig<T> {
    // Keeps the total buffer at least the default channel capacity: with the default 64, replay 1
    // gives 63 extra slots and replay 100 gives 0.
    var extraBufferCapacity = replay.coerceAtLeast(Channel.CHANNEL_DEFAULT_CAPACITY) - replay
    var upstream: Flow<T> = this
    var context: CoroutineContext = EmptyCoroutineContext
    var onBufferOverflow = BufferOverflow.SUSPEND
    // fuse with an upstream channel flow: take over its buffering and its context
    if (this is ChannelFlow<T>) {
        // A null result means the operators can't be stripped, so the whole flow is shared with
        // the default buffer and context.
        val dropped = dropChannelOperators()
        if (dropped != null) {
            upstream = dropped
            val upstreamCapacity = capacity
            extraBufferCapacity = when (upstreamCapacity) {
                // these capacities are resolved from the overflow strategy and the replay
                -3, Channel.BUFFERED, Channel.RENDEZVOUS -> {
                    if (this.onBufferOverflow !== BufferOverflow.SUSPEND) {
                        // MutableSharedFlow rejects a non-suspending overflow strategy with no
                        // buffer at all, so one slot is added when replay is 0.
                        if (replay == 0) 1 else 0
                    } else {
                        if (upstreamCapacity == Channel.RENDEZVOUS) 0 else extraBufferCapacity
                    }
                }
                else -> upstreamCapacity // use the specified one
            }
            // The upstream's overflow strategy and context move into the sharing coroutine along
            // with its operators.
            onBufferOverflow = this.onBufferOverflow
            context = this.context
        }
    }
    return SharingConfig(
        upstream,
        extraBufferCapacity,
        onBufferOverflow,
        context
    )
}

/**
 * Launches sharing coroutine
 */
private fun <T> launchSharing(
    scope: CoroutineScope,
    context: CoroutineContext,
    upstream: Flow<T>,
    downstream: MutableSharedFlow<T>,
    started: SharingStarted,
    initialValue: T
) = scope.launch(context, start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED) {
 // the single coroutine to rule the sharing
    when (started) {
        // Eagerly launches with the default start; the others start undispatched so the subscriber
        // watch is in place before the caller continues.
        SharingStarted.Eagerly -> upstream.collect(downstream)
        SharingStarted.Lazily -> {
            downstream.subscriptionCount.first { it > 0 } // wait until there's at least one subscriber
            upstream.collect(downstream)
        }
        else -> {
            // Repeated identical commands are dropped so they don't restart upstream collection.
            started.command(downstream.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest { // cancel previous computation and restart on new command
                    when (it) {
                        SharingCommand.START -> upstream.collect(downstream)
                        // With no initial value the replay cache is emptied; otherwise the initial
                        // value is restored.
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> if (initialValue === NO_VALUE) downstream.resetReplayCache() else downstream.tryEmit(initialValue)
                        else -> {}
                    }
                }
        }
    }
}

// completes deferred with state sharing object on the first value and then just collects upstream
private fun <T> launchSharingDeferred(
    scope: CoroutineScope,
    context: CoroutineContext,
    upstream: Flow<T>,
    result: CompletableDeferred<StateFlow<T>>
) {
    scope.launch(context) {
        var state: MutableStateFlow<T>? = null
        try {
            upstream.collect { value ->
                val s = state
                // Only the first value creates the state and completes the deferred; if upstream
                // finishes without emitting, the deferred never completes and await keeps
                // suspending.
                if (s == null) {
                    val newState = MutableStateFlow(value)
                    state = newState
                    result.complete(FlowWrapper(newState, coroutineContext.job))
                } else {
                    s.value = value // just update the state after
                }
            }
        } catch (e: Throwable) {
            // A failure before the first value reaches the awaiting caller; the rethrow still
            // fails the sharing job.
            result.completeExceptionally(e)
            throw e
        }
    }
}

/**
 * Shares the values emitted by this flow while collected in a given [scope].
 * The result is a hot [SharedFlow] with the given replay.
 */
fun <T> Flow<T>.shareAsStateFlow(
    scope: CoroutineScope,
    started: SharingStarted,
    replay: Int = 0
): SharedFlow<T> {
    val config = sharingConfig(replay)
    val tv = MutableSharedFlow<T>(replay, config.extraBufferCapacity, config.onBufferOverflow)
    @Suppress("UNCHECKED_CAST")
    val job = launchSharing(scope, config.context, config.upstream, tv, started, initialValue = NO_VALUE as T)
    return ReadonlySharedFlow(tv, job)
}

/**
 * Converts this flow to a [StateFlow] that is collected in the given [scope].
 */
fun <T> Flow<T>.stateInWithValue(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: T
): StateFlow<T> {
    // One replay slot, matching the single value a state flow holds.
    val config = sharingConfig(1)
    val state = MutableStateFlow(initialValue)
    val job = launchSharing(scope, config.context, config.upstream, state, started, initialValue = initialValue)
    return FlowWrapper(state, job)
}

/**
 * Shares this flow in the specified [scope], awaits its first value
 * and returns the resulting hot flow as a [StateFlow].
 */
suspend fun <T> Flow<T>.awaitSharedFlow(
    scope: CoroutineScope
): StateFlow<T> {
    val config = sharingConfig(1)
    val result = CompletableDeferred<StateFlow<T>>()
    launchSharingDeferred(scope, config.context, config.upstream, result)
    return result.await()
}

/**
 * Read-only view with no sharing job.
 */
fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> = ReadonlySharedFlow(this, null)

fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> = FlowWrapper(this, null)

fun <T> SharedFlow<T>.onSubscriptionFlow(
    action: suspend FlowCollector<T>.() -> Unit
): SharedFlow<T> = SubscribedFlow(this, action)
