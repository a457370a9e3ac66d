/*
 * Posts a quick task for a hall on the IO dispatcher and closes the returned result. It then
 * reloads the view model's task list with its flag set to true.
 */
package app.dashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class RefreshTask2(
    private val viewModel: TaskViewModel,
    private val hallId: String,
    private val hallName: String,
    private val itemName: String,
    private val mon: String?,
) : suspend (CoroutineScope) -> Unit {
    /** The launched form (UploadTaskInvoker): the task's fields, then the (unused, always null) continuation. */
    constructor(viewModel: TaskViewModel, hallId: String, hallName: String, itemName: String, mon: String?, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, hallId, hallName, itemName, mon)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The post's result is closed at once, because only whether the call succeeded matters
            // here.
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                (QuickTaskPost(viewModel, hallId, hallName, itemName, mon, null).invokeSuspend(Unit) as java.io.Closeable).close()
            }
        } catch (e: Exception) {
            // A failed request skips the reload.
            return
        }
        // The reload runs only after a successful post, and an exception from the reload is
        // ignored.
        try { viewModel.loadTasks(true) } catch (e: Exception) { }
    }
}
