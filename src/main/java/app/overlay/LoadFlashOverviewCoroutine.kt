package app.overlay

import global.tar.greatsage.data.FlashcardsApi

/** Flashcards rehearse panel — overview + one sitting of 3 cards. */
internal suspend fun OverlayController.loadFlashOverviewCoroutine() {
    val ctx = resolveContext() ?: return
    // A null result keeps the previous state; each load is applied on its own.
    FlashcardsApi.overview(ctx)?.let { overviewState.value = it }
    FlashcardsApi.sitting(ctx, limit = 3)?.let { listState.value = it }
}
