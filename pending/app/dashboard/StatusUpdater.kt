package app.dashboard

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StatusUpdater(private val owner: FocusViewModel) {
    suspend fun run() {
        // The loading flag is set before the fetch; only the catch below clears it here.
        owner.eventsState.value = owner.eventsState.value.copy(isLoading = true)
        try {
            val body = withContext(Dispatchers.IO) { ScheduleFetcher(owner).run() }
            if (body != null) FocusViewModel.parseEvents(owner, body)
        } catch (e: Exception) {
            // Any exception during fetch or parse clears loading and shows the exception message.
            owner.eventsState.value = owner.eventsState.value.copy(isLoading = false, error = "Error: ${e.message}")
        }
    }
}
