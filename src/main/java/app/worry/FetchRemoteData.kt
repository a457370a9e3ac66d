package app.worry

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Settles a parked worry: hands its [outcome] and the three answers after it ([action], [who], [options]) to the
 * server for the [item] (WorryScheduler.createItem, the settle of that item) and, once the server has taken it, runs
 * [onDone] so the caller reloads the list. Lost from the first commit; written from its caller (OutcomeLauncher,
 * launched in the screen's scope) and its sibling FetchAndNotify.
 */
class FetchRemoteData(
    private val context: Context,
    private val item: WorryItem,
    private val outcome: String,
    private val action: String,
    private val who: String,
    private val options: String,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    constructor(
        context: Context,
        item: WorryItem,
        outcome: String,
        action: String,
        who: String,
        options: String,
        onDone: () -> Unit,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(context, item, outcome, action, who, options, onDone)

    override suspend fun invoke(scope: CoroutineScope) {
        WorryScheduler.createItem(context, item.id, outcome, action, who, options).onSuccess { onDone() }
    }
}
