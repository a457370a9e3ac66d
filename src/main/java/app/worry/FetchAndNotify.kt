package app.worry

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Sends a parked worry on to tomorrow (WorryScheduler.fetchTopic with its topic) and, once the
 * server has taken it, runs [onDone] so the caller reloads the list. Used by the worry row's
 * action, launched in the screen's scope.
 */
class FetchAndNotify(
    private val context: Context,
    private val item: WorryItem,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(context: Context, item: WorryItem, onDone: () -> Unit, completion: kotlin.coroutines.Continuation<*>?) : this(context, item, onDone)

    override suspend fun invoke(scope: CoroutineScope) {
        WorryScheduler.fetchTopic(context, item.topic).onSuccess { onDone() }
    }
}
