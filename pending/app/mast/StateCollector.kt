package app.mast

import app.ui.scroll.collectPages

internal suspend fun collectState(state: app.ui.scroll.PageIndexState, interval: Int) {
    // Delegates to collectPages, passing the interval through unchanged.
    state.collectPages(interval)
}
