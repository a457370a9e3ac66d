package app.ui.screens3

/**
 * Passes itemCount unchanged to listState.l and suspends as long as that call does.
 */
internal suspend fun scrollListTo(listState: f0.z, itemCount: Int) { listState.l(itemCount) }
