package app.dashboard

import androidx.lifecycle.viewModelScope
import global.tar.greatsage.data.LibrarySession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun LibraryViewModel.LibrarySessionJob(session: LibrarySession) {
    // The session is fully ended on IO before the library reopens.
    withContext(Dispatchers.IO) {
        app.dashboard.EndSessionAction(session)
    }
    // Launched in viewModelScope and not awaited, so this returns without waiting for it.
    viewModelScope.launch {
        app.dashboard.LibraryOpenCoroutine()
    }
}
