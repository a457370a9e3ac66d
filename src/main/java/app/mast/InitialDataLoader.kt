package app.mast

import global.tar.greatsage.data.MastStore

internal suspend fun loadInitialData(context: android.content.Context) {
    // Runs in sequence: history loads only after refresh returns.
    MastStore.refresh(context)
    MastStore.loadHistory(context)
}
