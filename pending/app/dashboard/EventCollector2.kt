/*
 * Reloads view-model data from the repository's event stream: task create, update and delete
 * events reload tasks, and suggestion create and clear events reload suggestions.
 */
package app.dashboard

class EventCollector2(private val viewModel: TaskViewModel) {
    suspend fun run() {
        // collect suspends until the flow ends, and unmatched event types fall through to the
        // empty else branch.
        viewModel.repository.events.collect { event ->
            when (event) {
                is WsEvent.TaskCreated -> viewModel.loadTasks()
                is WsEvent.TaskUpdated -> viewModel.loadTasks()
                is WsEvent.TaskDeleted -> viewModel.loadTasks()
                is WsEvent.TaskSuggestionCreated -> viewModel.loadSuggestions()
                is WsEvent.TaskSuggestionsCleared -> viewModel.loadSuggestions()
                else -> {}
            }
        }
    }
}
