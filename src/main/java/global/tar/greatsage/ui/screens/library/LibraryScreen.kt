/*
 * Shows the library as a two-column shelf of book tiles, a bottom overlay for the chosen book, and
 * a full-screen reader that counts time spent on each page and asks for a written summary once the
 * quest's pages are done. Every composable reads one LibraryUiState collected from
 * LibraryViewModel and sends actions back to it: loadShelf, startReading, goToPage, heartbeat,
 * setSummary, leaveReader and closeOverlay. The layers are drawn in order inside one Box: shelf,
 * then overlay, then reader, then error text. The flags openSlug, reading and readerBook decide
 * which layer is on top. The back key steps down through the same layers.
 */
package global.tar.greatsage.ui.screens.library

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import global.tar.greatsage.ui.theme.SageType
import global.tar.greatsage.ui.theme.spaceGrotesk
import global.tar.greatsage.ui.theme.spaceMono
import global.tar.greatsage.ui.viewmodel.LibraryViewModel
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.font.FontWeight
import global.tar.greatsage.data.LibraryBook
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.ui.input.pointer.pointerInput
import global.tar.greatsage.data.LibraryAssignment
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import global.tar.greatsage.ui.theme.doto
import global.tar.greatsage.ui.viewmodel.LibraryUiState
import kotlinx.coroutines.delay
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

/**
 * Palette shared by every composable here: Paper is the background of sheets and pages, Ink is
 * body text, and Moss marks assigned, qualified or finished states.
 */
private val Paper = Color(0xFFF6F4EE)
private val Ink = Color(0xFF141814)
private val Moss = Color(0xFF1F7A4D)
/**
 * Same as Ink at 45% alpha.
 * Quiet is Ink at 45% alpha. It is used for the hint and for the disabled button label.
 */
private val Quiet = Color(0xFF141814).copy(alpha = 0.45f)

/**
 * Entry point for the library. A non-blank initialSlug or topicId opens the reader directly, using
 * the quest, page target and topic details. Otherwise the shelf shows. onSubmitSummary receives
 * the quest id and the trimmed summary text.
 */
@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel,
    initialSlug: String? = null,
    questId: Long? = null,
    pagesTarget: Int? = null,
    topicId: String? = null,
    topicTitle: String? = null,
    topicAngle: String? = null,
    onBack: () -> Unit,
    onSubmitSummary: (Long, String) -> Unit = { _, _ -> },
) {
    // Because state is a delegated property, the lambdas below (BackHandler, onStart, onSubmit)
    // read the latest value when they run, not the value from the composition that created them.
    val state by viewModel.uiState.collectAsState()

    // Library is light-paper chapbook; flip status bar icons dark while it's mounted.
    val view = LocalView.current
    // Runs after every successful composition, so the dark bar icons are set again if anything
    // else changes them while the library is shown. The view's context must be an Activity,
    // otherwise the cast throws.
    SideEffect {
        val window = (view.context as Activity).window
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
    }
    // Keyed on Unit, so it runs once per entry. It records the bar appearance and restores it on
    // dispose, so leaving the library returns the icons to their earlier setting.
    DisposableEffect(Unit) {
        val window = (view.context as Activity).window
        val controller = WindowCompat.getInsetsController(window, view)
        val prevLightStatus = controller.isAppearanceLightStatusBars
        val prevLightNav = controller.isAppearanceLightNavigationBars
        onDispose { controller.isAppearanceLightStatusBars = prevLightStatus
                    controller.isAppearanceLightNavigationBars = prevLightNav }
    }

    // Loads the shelf once each time the screen enters composition. Later reloads must come from
    // the view model itself.
    LaunchedEffect(Unit) { viewModel.loadShelf() }
    // Reruns only when initialSlug, questId or topicId changes. A change to pagesTarget or to the
    // topic title or angle alone does not restart reading. A topic-only launch passes an empty
    // slug, e.g. topicId "x" with no slug calls startReading("", ...).
    LaunchedEffect(initialSlug, questId, topicId) {
        if (!initialSlug.isNullOrBlank() || !topicId.isNullOrBlank()) viewModel.startReading(initialSlug ?: "", questId, pagesTarget, topicId, topicTitle, topicAngle)
    }

    // Back backs out one layer at a time:
    // reader, then overlay, then onBack leaves the screen
    BackHandler {
        // The reader is checked first because the overlay is hidden while reading (see the takeIf
        // below). One press leaves the reader, the next closes the overlay, and the third calls
        // onBack.
        when {
            state.reading -> viewModel.leaveReader()
            state.openSlug != null -> viewModel.closeOverlay()
            else -> onBack()
        }
    }

    // Shelf
    Box(Modifier.fillMaxSize().background(Paper)) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("LIBRARY", color = Ink, style = SageType.monoLabel)
            Spacer(Modifier.weight(1f))
            // The header tag reads TODAY in Moss when an assignment exists and SHELF otherwise.
            // Tapping it leaves the screen through onBack, not the view model.
            Text(
                if (state.assigned != null) "TODAY" else "SHELF",
                modifier = Modifier.clickable(onClick = onBack),
                color = if (state.assigned != null) Moss else Quiet,
                fontSize = 11.sp, fontFamily = spaceMono, letterSpacing = 0.14.sp,
            )
        }

            when {
            // Generating takes priority over both loading and the grid, so the writing message
            // hides any books already loaded.
            state.generating -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text("Sage is writing today's pages.", color = Ink, fontSize = 20.sp,
                    fontStyle = FontStyle.Italic, fontFamily = spaceGrotesk,
                    modifier = Modifier.padding(32.dp))
            }
            // The loading text appears only while no books are present. A reload over an existing
            // shelf keeps the grid on screen.
            state.loading && state.books.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                Text("Opening the haul.", color = Quiet, fontFamily = spaceGrotesk)
            }
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 112.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Lazy grid keys must not repeat, so every slug in books must be unique.
                itemsIndexed(state.books, key = { _, b -> b.slug }) { _, book ->
                    LibraryBookCard(book, viewModel, state)
                }
            }
            }
        }

        // The overlay appears only when openSlug matches a loaded book and the reader is not
        // active. An openSlug missing from books shows nothing, and Back still closes it.
        state.books.firstOrNull { it.slug == state.openSlug }?.takeIf { !state.reading }
            ?.let { book ->
                // Starting the assigned book uses that assignment's quest and page target.
                val assigned = state.assigned
                // If the opened book is today's assignment, onStart uses the assignment's quest id
                // and page target. Otherwise it uses the screen's own arguments. Example: assigned
                // slug "a" with quest 7 and 5 pages; starting "a" passes 7 and 5, starting "b"
                // passes questId and pagesTarget. No topic details are passed here.
                BookOverlay(
                    book, assigned,
                    onClose = { viewModel.closeOverlay() },
                    onStart = {
                        val sameAssign = state.assigned?.slug == book.slug
                        viewModel.startReading(
                            book.slug,
                            if (sameAssign) state.assigned?.questId else questId,
                            if (sameAssign) state.assigned?.pagesTarget else pagesTarget,
                        )
                    },
                )
            }

        // The reader needs both the reading flag and a loaded readerBook. Its quest id falls back
        // to the assignment's when the screen was opened without one.
        if (state.reading && state.readerBook != null) {
            ReaderLayer(state, viewModel, questId ?: state.assigned?.questId, onSubmitSummary)
        }

        // Error text is hidden while reading. It is drawn last so it sits over the shelf and the
        // overlay.
        if (!state.error.isNullOrBlank() && !state.reading) {
            Text(state.error ?: "", color = Color(0xFF9B3D5A), fontFamily = spaceGrotesk,
                modifier = Modifier.align(Alignment.BottomCenter).padding(20.dp))
        }
    }
}


/** Book tile: cover, title, status, progress bar. */
@Composable
fun BookTile(book: LibraryBook, assigned: Boolean, index: Int, onClick: () -> Unit) {
    // paint colours the border, badge and progress fill; deep colours only the hard shadow behind
    // the cover.
    val paint = Color(book.house.paint); val deep = Color(book.house.deep)
    val progress = book.progress
    val done = progress?.completedAt != null
    // Progress fraction, e.g. 3 pages done of 12 gives 0.25. No progress record counts as 0 pages,
    // and a pageCount of 0 gives 0 instead of dividing by zero.
    val frac = if (book.pageCount > 0) ((progress?.pagesDone ?: 0).toFloat() / book.pageCount) else 0f

    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.72f)
                .shadow(0.dp)
                // hard shadow in the house's deep colour under the plate
                .drawBehind {
                    // drawBehind sees the tile's full size before the 8 dp bottom padding. The
                    // rectangle spans from 10 dp down to 4 dp past the bottom edge, so below the
                    // plate, which ends 8 dp above the bottom, it shows as a 12 dp band of the
                    // deep colour.
                    drawRoundRect(
                        color = deep,
                        topLeft = androidx.compose.ui.geometry.Offset(0f, 10.dp.toPx()),
                        size = androidx.compose.ui.geometry.Size(size.width, size.height - 6.dp.toPx()),
                        cornerRadius = androidx.compose.ui.geometry.CornerRadius(18.dp.toPx()),
                    )
                }
                .padding(bottom = 8.dp)
                .border(2.5.dp, paint, RoundedCornerShape(18.dp))
                .clip(RoundedCornerShape(16.dp))
                .background(Paper),
            contentAlignment = Alignment.TopStart,
        ) {
            LibraryCoverArt(book, Modifier.fillMaxSize())
            // The badge shows only for the assigned book. Its pill uses the house paint behind
            // Paper-coloured text.
            if (assigned) {
                Text(
                    "TODAY",
                    modifier = Modifier
                        .align(Alignment.TopEnd).padding(10.dp)
                        .background(paint, RoundedCornerShape(999.dp))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Paper, fontSize = 9.sp, fontFamily = spaceMono,
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        Text(book.title, color = Ink, fontSize = 15.sp, fontWeight = FontWeight.Medium, fontFamily = spaceGrotesk)
        // A completed book shows READ whatever its page count. Otherwise the line shows pages done
        // over total, e.g. "3/12", or "0/12" with no progress.
        Text(
            if (done) "READ" else "${progress?.pagesDone ?: 0}/${book.pageCount}",
            color = if (done) Moss else Quiet,
            style = SageType.monoSmall,
        )
        // progress bar
        Box(
            modifier = Modifier.padding(top = 6.dp).fillMaxWidth().height(3.dp)
                .clip(RoundedCornerShape(99.dp)).background(Ink.copy(alpha = 0.08f)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The clamp keeps the fill inside the track if pagesDone ever exceeds pageCount, e.g.
            // 14 of 12 draws a full bar.
            Box(modifier = Modifier.fillMaxWidth(frac.coerceIn(0f, 1f)).height(3.dp).background(paint))
        }
    }
}


/**
 * The opened blurb: heading (slug, close), cover, title, summary, then a
 * full-width "open / start reading" button. Tapping the scrim closes the
 * overlay; the button starts/continues this book.
 */
@Composable
private fun BookOverlay(
    book: LibraryBook,
    assigned: LibraryAssignment?,
    onClose: () -> Unit,
    onStart: () -> Unit,
) {
    val paint = Color(book.house.paint)
    val deep = Color(book.house.deep)
    // Semi-transparent scrim over the shelf. Any tap on it that the sheet does not consume calls
    // onClose.
    Box(
        Modifier
            .fillMaxSize()
            .background(Ink.copy(alpha = 0.28f))
            .pointerInput(Unit) { detectTapGestures { onClose() } },
    ) {
        // Sheet anchored to the bottom. Its tap detector covers the whole sheet, including its
        // padding, because it comes before the insets and padding modifiers, so taps on the sheet
        // never reach the scrim.
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .border(2.dp, paint, RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(Paper)
                .pointerInput(Unit) { detectTapGestures { } } // swallow taps inside the sheet
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(start = 22.dp, top = 18.dp, end = 22.dp, bottom = 100.dp),
        ) {
            // heading: slug label, close
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("/${book.slug}", color = paint, fontSize = 11.sp, fontFamily = spaceMono)
                Spacer(Modifier.weight(1f))
                Icon(
                    Icons.Outlined.Close, contentDescription = "Close",
                    tint = Quiet,
                    modifier = Modifier
                        .size(22.dp)
                        .clickable(onClick = onClose),
                )
            }
            Spacer(Modifier.height(14.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Ink.copy(alpha = 0.04f)),
            ) {
                LibraryCoverArt(book, Modifier.fillMaxSize())
            }
            Spacer(Modifier.height(16.dp))
            Text(
                book.title, color = Ink,
                fontSize = 32.sp, fontStyle = FontStyle.Italic, fontWeight = FontWeight.Medium,
                fontFamily = spaceGrotesk, lineHeight = 34.sp,
            )
            Text(
                book.summary, color = Ink.copy(alpha = 0.75f),
                fontSize = 16.sp, fontFamily = spaceGrotesk, lineHeight = 22.sp,
            )
            Spacer(Modifier.height(10.dp))
            // Meta line, e.g. a pageCount of 12 shows "12 HARD PAGES" followed by the author in
            // capitals.
            Text(
                "${book.pageCount} HARD PAGES  ·  ${book.author.uppercase()}",
                color = Quiet, style = SageType.monoSmall,
            )
            Spacer(Modifier.height(18.dp))
            // primary action: house paint fill + house ink text
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(paint)
                    .clickable(onClick = onStart),
                contentAlignment = Alignment.Center,
            ) {
                // Only the label depends on the assignment. onStart chooses the quest arguments
                // itself.
                Text(
                    if (assigned?.slug == book.slug) "START READING" else "OPEN",
                    color = Color(book.house.ink), fontFamily = spaceGrotesk, fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(10.dp))
            Text(
                "Each page locks until you sit with it.",
                modifier = Modifier.padding(bottom = 8.dp),
                color = Quiet, fontSize = 13.sp, fontFamily = spaceGrotesk,
            )
        }
    }
}


// Reader for the open book: paged leaves, a 60-second dwell ring per page, the bottom
// progress line and, once the quest's reading is done, the summary sheet.
@Composable
private fun ReaderLayer(
    state: LibraryUiState,
    viewModel: LibraryViewModel,
    questId: Long?,
    onSubmitSummary: (Long, String) -> Unit,
) {
    // The caller already checks readerBook, but a null still leaves this layer empty.
    val book = state.readerBook ?: return
    // Clamped to at least 1 so the pager always has a page and the coerceIn range below stays
    // valid. A book with no pages shows one blank page, because getOrNull gives null and the title
    // and body fall back to empty strings.
    val pageCount = book.pages.size.coerceAtLeast(1)
    // The initial page comes from state.pageIndex, clamped, e.g. index 9 in a 5-page book opens on
    // page 4. The pager state is remembered, so later pageIndex changes do not move it; the pager
    // drives the view model, not the reverse.
    val pager = rememberPagerState(
        initialPage = state.pageIndex.coerceIn(0, pageCount - 1),
        pageCount = { pageCount },
    )

    // Reports each new current page to the view model, including the initial page on first
    // composition.
    LaunchedEffect(pager.currentPage) { viewModel.goToPage(pager.currentPage) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // A long used as a flag: 1 while the lifecycle owner is resumed, 0 after pause or stop.
    var resumed by remember { mutableLongStateOf(1L) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resumed = 1L
                // Only pause and stop clear the flag. Events such as ON_START leave it unchanged.
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> resumed = 0L
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Sets the flag at once when the owner is already resumed at the time the observer is
        // added.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            resumed = 1L
        }
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // rememberUpdatedState lets the running heartbeat loop see reading or doneForQuest change
    // without restarting. The loop ends on its next check once the quest's reading is done.
    val reading = rememberUpdatedState(state.reading && !state.doneForQuest)
    // Used as an effect key, so a new session restarts the heartbeat loop.
    val sessionId = state.session?.id

    // Heartbeat every 4 s while reading and the screen is resumed.
    LaunchedEffect(pager.currentPage, resumed, sessionId) {
        // The loop restarts whenever the page, the resumed flag or the session changes, which
        // cancels the delay in progress. Example: swiping 3 s into an interval sends nothing for
        // those 3 s, and the new page starts a fresh 4 s wait. Nothing is sent while paused.
        if (resumed == 0L) return@LaunchedEffect
        while (reading.value) {
            delay(4000)
            if (resumed == 0L) break
            // Each beat reports a fixed 4000 ms after a full delay, never a partial interval.
            viewModel.heartbeat(4000)
        }
    }

    // Ring fill, e.g. 24000 ms of dwell gives 0.4, capped at 1 from 60000 ms on. Changes animate
    // over 400 ms.
    val dwellFrac by animateFloatAsState(
        targetValue = (state.dwellMs / 60000f).coerceAtMost(1f),
        animationSpec = tween(400),
        label = "dwell",
    )
    // Whole seconds left, rounded down by integer division, e.g. 41500 ms of dwell leaves 18500
    // ms, shown as 18. Past 60 s it stays at 0.
    val remain = ((60000 - state.dwellMs).coerceAtLeast(0) / 1000)

    Box(
        modifier = Modifier.fillMaxSize().background(Paper),
    ) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 28.dp, end = 28.dp, top = 10.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = book.title,
                    color = Quiet,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = spaceGrotesk,
                    maxLines = 1,
                    modifier = Modifier.weight(1f),
                )
                DwellRing(dwellFrac, state.qualified)
                Spacer(Modifier.size(10.dp))
                // The pager is 0-based, so the counter adds 1, e.g. "1 / 5" on the first page.
                Text(
                    text = "${pager.currentPage + 1} / $pageCount",
                    color = Ink,
                    fontFamily = doto,
                    fontSize = 16.sp,
                )
            }
            Box(modifier = Modifier.padding(horizontal = 28.dp).fillMaxWidth().height(1.dp).background(Ink.copy(alpha = 0.08f)))

            // A page is ruled when it lies before unlockedThrough, or when it is the view model's
            // current page and has qualified. Example: unlockedThrough 2 with page 2 qualified
            // rules pages 0, 1 and 2.
            HorizontalPager(state = pager, modifier = Modifier.weight(1f).fillMaxWidth(), userScrollEnabled = true) { idx ->
                val pg = book.pages.getOrNull(idx)
                HardPage(
                    title = pg?.title.orEmpty(),
                    body = pg?.body.orEmpty(),
                    marked = idx < state.unlockedThrough || (idx == state.pageIndex && state.qualified),
                )
            }
        }

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(start = 28.dp, end = 28.dp, bottom = 88.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Qualified pages over the quest target, e.g. "3/5 sat", turning Moss once
            // doneForQuest is true.
            Text(
                "${state.pagesQualified}/${state.pagesTarget} sat",
                color = if (state.doneForQuest) Moss else Quiet,
                style = SageType.monoSmall,
            )
            Spacer(Modifier.weight(1f))
            // Counts down the seconds left on the current page until it qualifies, then shows the
            // Moss prompt instead.
            Text(
                if (state.qualified) "next page" else "${remain}s",
                color = if (state.qualified) Moss else Quiet,
                fontSize = 11.sp,
                fontFamily = spaceMono,
            )
        }

        // Without a quest id the summary sheet never appears, even after the reading is done.
        AnimatedVisibility(
            visible = state.doneForQuest && questId != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            SummarySheet(
                title = book.title,
                text = state.summary,
                onChange = { viewModel.setSummary(it) },
                submitting = state.submitting,
                onSubmit = {
                    if (questId != null) {
                        // The same trimmed 80-character rule as the sheet's button, checked again
                        // here. Example: 85 characters with 10 trailing spaces trim to 75, and
                        // nothing is sent. markSubmitting runs before the callback, so the button
                        // switches to JUDGING and is disabled.
                        val text = state.summary.trim()
                        if (text.length >= 80) {
                            viewModel.markSubmitting()
                            onSubmitSummary(questId, text)
                        }
                    }
                },
                onLater = { viewModel.leaveReader() },
            )
        }
    }
}



/** Tracks whether the reader layer's lifecycle owner is resumed (1) or not (0). */
private fun DisposableEffectScope.readerLayerResumeEffect(
    lifecycleOwner: LifecycleOwner,
    resumed: MutableLongState,
): DisposableEffectResult {
    val obs = LifecycleEventObserver { _, e ->
        resumed.longValue = if (e == Lifecycle.Event.ON_RESUME) 1L else 0L
    }
    lifecycleOwner.lifecycle.addObserver(obs)
    return onDispose { lifecycleOwner.lifecycle.removeObserver(obs) }
}

@Composable
private fun HardPage(title: String, body: String, marked: Boolean) {
    // Splitting reruns only when the body text changes, not on every recomposition.
    val blocks = remember(body) { splitReadBlocks(body) }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 28.dp, top = 28.dp, end = 28.dp, bottom = 140.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 24.dp),
                color = Ink,
                fontSize = 22.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.SemiBold,
                fontFamily = spaceGrotesk,
                lineHeight = 28.sp,
            )
        }
        blocks.forEachIndexed { index, para ->
            val isBullet = para.startsWith("- ") || para.startsWith("* ")
            // A block starting with "- " or "* " loses the two-character marker, is trimmed and
            // gets a bullet, e.g. "-  tea" becomes "•  tea". Other blocks are kept as they are.
            val inner = if (isBullet) para.drop(2) else para
            val clean = if (isBullet) inner.trim() else inner
            val text = if (isBullet) "•  $clean" else clean
            // The last block has no bottom gap. Otherwise bullets are separated by 16 dp and
            // paragraphs by 22 dp.
            val last = index == blocks.lastIndex
            val size = if (isBullet) 19.sp else 20.sp
            val lh = if (isBullet) 30.sp else 34.sp
            val indent = if (isBullet) 8.dp else 0.dp
            val bottom = when {
                last -> 0.dp
                isBullet -> 16.dp
                else -> 22.dp
            }
            // Ruled lines behind the text, one per text line, capped at 20.
            val ruled =
                if (marked) {
                    Modifier.drawBehind(
                        remember<DrawScope.() -> Unit>(isBullet) {
                            {
                                // One rule per line height, placed at 0.86 of each line, near the
                                // baseline. Example: linePx 100 on a 350 px block gives 3 rules at
                                // 86, 186 and 286 px. A block shorter than one line still gets a
                                // single rule.
                                val linePx = lh.toPx()
                                val lines = (this.size.height / linePx).toInt().coerceIn(1, 20)
                                for (n in 0 until lines) {
                                    val y = (n + 0.86f) * linePx
                                    drawLine(
                                        color = Moss.copy(alpha = 0.28f),
                                        start = Offset(0f, y),
                                        end = Offset(this.size.width, y),
                                        strokeWidth = 2.2f,
                                    )
                                }
                            }
                        },
                    )
                } else {
                    Modifier
                }
            // The rules are attached after the padding, so they start at the bullet indent and
            // stop above the bottom gap.
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = indent, bottom = bottom)
                    .then(ruled),
                color = Ink,
                fontSize = size,
                fontWeight = FontWeight.Medium,
                fontFamily = spaceGrotesk,
                letterSpacing = 0.15.sp,
                lineHeight = lh,
            )
        }
    }
}


/**
 * 停留进度环：底环固定 Ink 12%，弧按 frac 从顶部顺时针绘制；
 * qualified 时弧改用 Moss，并加淡 Moss 圆形底色。
 */
@Composable
private fun DwellRing(frac: Float, qualified: Boolean) {
    // Remembered on both inputs, so the animated frac builds a new drawing lambda on each frame.
    // Example: frac 0.25 sweeps 90 degrees, from 12 o'clock to 3 o'clock. The circle and arc fill
    // the 22 dp box.
    val draw: DrawScope.() -> Unit = remember(frac, qualified) {
        {
            drawCircle(
                color = Ink.copy(alpha = 0.12f),
                style = Stroke(width = 3f),
            )
            drawArc(
                color = if (qualified) Moss else Ink,
                startAngle = -90f,
                sweepAngle = frac * 360f,
                useCenter = false,
                style = Stroke(width = 3.2f),
            )
        }
    }
    // The Moss tint comes after drawBehind in the chain, so it is painted on top of the ring.
    Box(
        modifier = Modifier
            .size(22.dp)
            .drawBehind(draw)
            .then(
                if (qualified) Modifier.background(Moss.copy(alpha = 0.15f), CircleShape)
                else Modifier,
            ),
    )
}

/** 把正文拆成阅读块：正常以空行为段；含 bullet（"- " / "* "）行的段按行拆。
 *  空白正文 → 空列表。 */
private fun splitReadBlocks(body: String): List<String> {
    // Example: "Intro\n\n- a\n- b\nc\n\n\nEnd" splits into "Intro", "- a\n- b\nc" and "End", which
    // yield the blocks "Intro", "- a", "- b", "c" and "End". A plain line inside a bullet segment
    // becomes a block of its own.
    val out = mutableListOf<String>()
    // Only consecutive newlines split segments, so a separating line that contains spaces does not
    // break a paragraph.
    for (seg in body.split(Regex("\n{2,}"))) {
        val lines = seg.split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        if (lines.any { it.startsWith("- ") || it.startsWith("* ") }) {
            out += lines
        } else if (seg.isNotBlank()) {
            out += seg.trim()
        }
    }
    return out
}


// Bottom sheet asking for a written summary; submit is enabled once the trimmed text reaches 80 characters.
@Composable
private fun SummarySheet(
    title: String,
    text: String,
    onChange: (String) -> Unit,
    submitting: Boolean,
    onSubmit: () -> Unit,
    onLater: () -> Unit,
) {
    Box(
        Modifier.fillMaxSize().background(Ink.copy(alpha = 0.35f)),
    ) {
        Column(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(Paper).padding(22.dp),
        ) {
            Text("WHAT DID YOU TAKE", style = SageType.monoLabel, color = Moss)
            Spacer(Modifier.height(8.dp))
            Text(
                title, fontFamily = spaceGrotesk, fontSize = 24.sp,
                fontStyle = FontStyle.Italic, color = Ink,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "Main idea, one concrete detail, one thing you will do differently.",
                fontFamily = spaceGrotesk, fontSize = 14.sp, color = Quiet,
            )
            Spacer(Modifier.height(12.dp))
            // Controlled field: each edit goes to onChange, and the shown text is whatever the
            // caller passes back in text.
            BasicTextField(
                value = text,
                onValueChange = onChange,
                modifier = Modifier.fillMaxWidth().height(160.dp)
                    .border(1.dp, Ink.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
                    .padding(12.dp),
                textStyle = TextStyle(
                    color = Ink,
                    fontFamily = spaceGrotesk,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                ),
                cursorBrush = SolidColor(Moss),
            )
            Spacer(Modifier.height(14.dp))
            // Enabled only with at least 80 characters after trimming and no submission in
            // progress. While submitting, the button is greyed out and reads JUDGING.
            val ready = text.trim().length >= 80 && !submitting
            Box(
                Modifier.fillMaxWidth().height(50.dp).clip(RoundedCornerShape(999.dp))
                    .background(if (ready) Moss else Ink.copy(alpha = 0.15f))
                    .clickable(enabled = ready, onClick = onSubmit),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    if (submitting) "JUDGING" else "SUBMIT SUMMARY",
                    color = if (ready) Paper else Quiet,
                    fontFamily = spaceGrotesk,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(10.dp))
            // Leaves through the onLater callback. The summary sheet itself does not clear or save
            // the typed text.
            Text(
                "Leave and finish later",
                fontFamily = spaceMono,
                fontSize = 11.sp,
                color = Quiet,
                modifier = Modifier.align(Alignment.CenterHorizontally).clickable(onClick = onLater).padding(8.dp),
            )
        }
    }
}
