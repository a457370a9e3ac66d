package app.ui.scroll

import androidx.compose.foundation.pager.PagerState

// The reader's and the tabs' pager moves.

/** The page the pager shows now. */
fun PagerState.currentIndex(): Int = currentPage

/** Jumps straight to the page (a restored or clamped position). */
suspend fun PagerState.seekToTrack(page: Int) = scrollToPage(page)

/** Scrolls to the page the user picked, with the pager's own animation. */
suspend fun PagerState.collectPages(page: Int) = animateScrollToPage(page)
