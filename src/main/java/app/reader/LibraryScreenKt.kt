package app.reader

import L7.J_2
import L7.U_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import global.tar.greatsage.data.LibraryBook
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.OutlinedTextField
import global.tar.greatsage.data.LibraryAssignment
import global.tar.greatsage.ui.screens.library.BookTile
import global.tar.greatsage.data.LibraryAudiobook
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.dashboard.LibraryUiState
import app.dashboard.LibraryViewModel
import global.tar.greatsage.data.SageRepository
import kotlinx.coroutines.delay

/**
 * The library screen's shared pieces: the pending library request, the id of the book
 * another part of the app (an island action, a deep link) asks the library to open; the app root
 * collects it, selects that book in the library view model, switches to the library layer and
 * clears the request. Null when nothing is asked. A StateFlowImpl stand-in (L7.U_2), as the compiled
 * callers set and clear it (k, j).
 */
object LibraryScreenKt {
    @JvmField
    val placeholderLocal: U_2 = J_2.b(null)

    /** The same request, under the name the root's Java job clears it by once the book is selected. */
    @JvmField
    val pendingSelection: U_2 = placeholderLocal

    // The library's one-line pieces, in the compiled callers' form (composer and flags first).

    /**
     * One book of the library as a list row: its title, its author beneath (used by its restart
     * lambda, the worry dispatch lambda's kind 2).
     */
    @Composable
    @JvmStatic
    fun LibraryBookRow(book: LibraryBook) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(book.title, style = MaterialTheme.typography.titleSmall)
            Text(book.author, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The writing desk's pages: the text being written, on a plain card. */
    @JvmStatic
    fun writingPagesDesk(composer: Composer, changed: Int, text: String) = libraryText(composer, changed) {
        Card(Modifier.fillMaxWidth()) {
            Text(text, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(16.dp))
        }
    }

    /** A library page's title. */
    @JvmStatic
    fun pageTitle(composer: Composer, changed: Int, text: String) = libraryText(composer, changed) {
        Text(text, style = MaterialTheme.typography.headlineSmall)
    }

    private fun libraryText(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /** The lectern: the open book's title and author, the page it is at, and a tap that opens it. */
    @Composable
    @JvmStatic
    fun Lectern(book: LibraryBook, open: Boolean, page: Int?, onClick: () -> Unit) {
        Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Column(Modifier.padding(16.dp)) {
                Text(book.title, style = MaterialTheme.typography.titleMedium)
                Text(book.author, style = MaterialTheme.typography.bodySmall)
                if (open && page != null) {
                    Text("Page ${page + 1} of ${book.pageCount}", style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

    /** The room the library's list leaves under it for the floating navigation bar, in dp (as the shelf's grid). */
    @JvmField
    val navBarPadding: Float = 112f

    /**
     * The library hall (used by ScreenLambda2 kind 6, and the shelf's row of spines, MultiLambda kind 13, which
     * marks the selected slug and hands a tapped book on): the [books] (LibraryBook), two to a row as BookTiles,
     * the [assigned] book marked; a tile tap selects its book ([onQuery] with its slug; [query] is the selected
     * slug) and runs [onOpen], which opens the selected book. While [placeholder] (the shelf is loading) it says
     * so in place of the tiles.
     */
    @Composable
    @JvmStatic
    fun hall(
        books: List<*>,
        assigned: LibraryAssignment?,
        query: String?,
        onOpen: () -> Unit,
        onQuery: (String) -> Unit,
        placeholder: Boolean,
    ) {
        val shown = books.filterIsInstance<LibraryBook>()
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            if (placeholder) {
                Text("Opening the haul.", style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 32.dp))
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    contentPadding = PaddingValues(top = 16.dp, bottom = navBarPadding.dp),
                    verticalArrangement = Arrangement.spacedBy(18.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    itemsIndexed(shown, key = { _, book -> book.slug }) { index, book ->
                        BookTile(book, assigned?.slug == book.slug, index) {
                            onQuery(book.slug)
                            onOpen()
                        }
                    }
                }
            }
        }
    }

    /**
     * The book overlay (BookOverlay, LibraryScreen.kt:272), in the compiled caller's form (ScreenContentLambda14):
     * a scrim over the shelf (a tap runs [onDismiss]) and, sliding up from the bottom, the sheet (BookOverlayContent):
     * the shown [book]'s cover, title, author, summary and its pages / read / sitting, its read button ([onRead];
     * labelled for the [assigned] book, a finished or a started one), the audio button (with a ready [audiobook]
     * it listens, [onListen]; else it asks for the recording, [onAudiobook]) and the book's flashcards row. Used
     * by its caller and its content.
     */
    @JvmStatic
    fun showBookOverlay(book: LibraryBook, assigned: LibraryAssignment?, audiobook: LibraryAudiobook?, onDismiss: () -> Unit,
                        onRead: () -> Unit, onAudiobook: () -> Unit, onListen: () -> Unit, composer: Composer, changed: Int) =
        libraryText(composer, changed) {
            Box(Modifier.fillMaxSize()) {
                Box(
                    Modifier.matchParentSize().background(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.45f))
                        .clickable(onClick = onDismiss),
                )
                val progress = book.progress
                // A book counts as finished once its completion is recorded, whatever its page count.
                val finished = progress?.completedAt != null
                val content = BookOverlayContent(book, assigned, onRead, audiobook, onListen, onAudiobook, book.pageCount,
                    finished, progress?.pagesDone ?: 0)
                val shown = remember { MutableTransitionState(false) }
                shown.targetState = true
                AnimatedVisibility(
                    visibleState = shown,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically { it } + fadeIn(),
                    exit = slideOutVertically { it } + fadeOut(),
                ) {
                    content.invoke(this, currentComposer, 0)
                }
            }
        }

    /**
     * One figure of the overlay's colophon (used by the book overlay's row of three): the [value] over
     * its [label], centred in [modifier].
     */
    @Composable
    @JvmStatic
    fun showColophon(label: String, value: String, modifier: Modifier) {
        Column(modifier.padding(vertical = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(value, style = MaterialTheme.typography.titleMedium)
            Text(label.uppercase(), style = MaterialTheme.typography.labelSmall)
        }
    }

    /**
     * The overlay's ornament between the title and the summary: a fine rule [width] dp wide (120 by default)
     * with a small diamond at its middle, centred in [modifier]. [defaults] is the compiled call's defaults
     * mask (bit 0: [modifier], bit 1: [width]).
     */
    @JvmStatic
    fun ornament(width: Float, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = libraryText(composer, changed) {
        val w = if (defaults and 2 != 0) 120f else width
        val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val ink = androidx.compose.material3.LocalContentColor.current.copy(alpha = 0.5f)
        androidx.compose.foundation.Canvas(m.size(w.dp, 10.dp)) {
            val mid = size.height / 2
            drawLine(ink, androidx.compose.ui.geometry.Offset(0f, mid), androidx.compose.ui.geometry.Offset(size.width, mid), 1f)
            val c = size.width / 2
            val r = size.height / 2
            val diamond = androidx.compose.ui.graphics.Path().apply {
                moveTo(c, mid - r); lineTo(c + r, mid); lineTo(c, mid + r); lineTo(c - r, mid); close()
            }
            drawPath(diamond, ink)
        }
    }

    /**
     * The gilt ribbon of a book (used by its restart lambda, ComposableRecomposeLambda kind 1, which calls it in
     * [ornament]'s compiled order): a gold marker ribbon [width] dp wide (12 by default) hanging three times its
     * width, its foot cut in a swallowtail, in [modifier]. [defaults] is the compiled call's defaults mask (bit 0:
     * [modifier], bit 1: [width]).
     */
    @JvmStatic
    fun giltRibbon(width: Float, changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) = libraryText(composer, changed and 1) {
        val w = if (defaults and 2 != 0) 12f else width
        val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        androidx.compose.foundation.Canvas(m.size(w.dp, (w * 3).dp)) {
            val ribbon = androidx.compose.ui.graphics.Path().apply {
                moveTo(0f, 0f); lineTo(size.width, 0f); lineTo(size.width, size.height)
                lineTo(size.width / 2, size.height - size.width / 2); lineTo(0f, size.height); close()
            }
            drawPath(
                ribbon,
                androidx.compose.ui.graphics.Brush.verticalGradient(
                    listOf(androidx.compose.ui.graphics.Color(0xFFE9C46A), androidx.compose.ui.graphics.Color(0xFFB8862B)),
                ),
            )
        }
    }

    /**
     * The book's flashcards row at the foot of the overlay: the deck made from [book] (its cards and how many are
     * due), the making of one while it is under way (its line; the state reloads every 2.5 s, pollDeckState), or
     * "Make flashcards from this book", which asks for one (startDeckCreation); an error from the making shows under
     * it. A tap on the deck plays it (ChatActionHandler kind 7, FlashcardOverlay).
     */
    @Composable
    @JvmStatic
    fun showFlashcardsRow(book: LibraryBook) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val deckState = remember(book.slug) { androidx.compose.runtime.mutableStateOf<DeckCreationState?>(null) }
        val error = remember(book.slug) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val pending = remember(book.slug) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        LaunchedEffect(book.slug) {
            loadBookDeck(context, book, deckState, error, pending)
            if (deckState.value?.making != null && deckState.value?.making?.error == null) pending.value = book.slug
        }
        LaunchedEffect(pending.value) { pollDeckState(context, book, deckState, error, pending) }
        val state = deckState.value
        Column(Modifier.fillMaxWidth().padding(top = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            val deck = state?.deck
            val making = state?.making
            when {
                deck != null && deck.cards > 0 -> {
                    // The row's handler (ChatActionHandler kind 7): a book with a deck plays it.
                    @Suppress("UNCHECKED_CAST")
                    val play = remember(deck, book) {
                        app.ui.screens3.ChatActionHandler(deck, context, book, scope,
                            pending as androidx.compose.runtime.MutableState<Any?>, error as androidx.compose.runtime.MutableState<Any?>)
                    }
                    TextButton(onClick = play) {
                        Text("Flashcards: ${deck.cards} cards, ${deck.due} due", style = MaterialTheme.typography.bodyMedium)
                    }
                }
                pending.value != null || (making != null && making.error == null) ->
                    Text(making?.line?.ifBlank { null } ?: "Making flashcards\u2026", style = MaterialTheme.typography.bodyMedium)
                else -> TextButton(onClick = {
                    error.value = null
                    pending.value = book.slug
                    scope.launch { startDeckCreation(context, book, pending, error) }
                }) { Text("Make flashcards from this book") }
            }
            error.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        }
    }

    /**
     * The reading goal's dots (used by the reader layer's goal row and its restart): one dot per page of
     * [total] (more when [filled] went past it), the first [filled] solid, the rest faint; all solid once
     * [complete] (the goal met, or nothing left to count).
     */
    @Composable
    @JvmStatic
    fun MeasureDots(filled: Int, total: Int, complete: Boolean, modifier: Modifier) {
        val ink = androidx.compose.material3.LocalContentColor.current
        Row(modifier, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            repeat(maxOf(total, filled)) { i ->
                androidx.compose.foundation.layout.Box(
                    Modifier.size(6.dp).clip(androidx.compose.foundation.shape.CircleShape)
                        .background(ink.copy(alpha = if (complete || i < filled) 1f else 0.3f)),
                )
            }
        }
    }

    /**
     * A glyph of the reader's paper chrome (used by the reader layer's title bar, which closes the book with it: the
     * chevron, "Close book", NoticeAction kind 2): [icon] as a button, [description] its spoken label, [onClick] on a tap.
     * Java call form: (icon, description, onClick, composer, changed).
     */
    @JvmStatic
    fun paperGlyph(icon: androidx.compose.ui.graphics.vector.ImageVector, description: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        libraryText(composer, changed and 1) {
            androidx.compose.material3.IconButton(onClick = onClick) {
                androidx.compose.material3.Icon(icon, contentDescription = description)
            }
        }

    /**
     * The reader's voice button (used by the reader layer's title bar, and the action it is given, ActionLambda2 kind
     * 28, with the notices beside it that name it "the voice button"): while [audioMode] the book is being listened to
     * and a tap goes back to the pages; otherwise it says what the book's narration [status] allows: "ready" listens,
     * "generating" is being recorded (a tap does nothing, so the button waits), "failed" tries the recording again,
     * none asks Sage to record it. [onClick] on a tap. Java call form: (changed, composer, status, onClick, audioMode).
     */
    @JvmStatic
    fun narrateButton(changed: Int, composer: Composer, status: String?, onClick: () -> Unit, audioMode: Boolean) =
        libraryText(composer, changed and 1) {
            val label = when {
                audioMode -> "PAGES"
                status == "ready" -> "LISTEN"
                status == "generating" -> "RECORDING\u2026"
                status == "failed" -> "RETRY VOICE"
                else -> "NARRATE"
            }
            TextButton(onClick = onClick, enabled = audioMode || status != "generating") {
                Text(label, style = MaterialTheme.typography.labelLarge, maxLines = 1)
            }
        }

    /** The height of the app's bottom chrome (the floating bar over the layers) that the library's panels keep clear of, in dp. */
    @JvmField
    val bottomChromeHeight: Float = 56f

    /** The system navigation bar's bottom inset, in dp (the reader's scrim and panels add it to their own room). */
    @JvmStatic
    fun navBarInset(composer: Composer): Float = composed(composer) {
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding().value
    }

    /**
     * Lifts [modifier] clear of the bottom: the navigation bar's inset and, unless [overChrome], the app's bottom
     * chrome (its callers align the reader's panels, the book overlay and the error card to the bottom with
     * it). [defaults] is the compiled call's defaults mask: bit 0 set, [overChrome] takes its default (false).
     */
    @JvmStatic
    fun aboveNav(defaults: Int, composer: Composer, modifier: Modifier, overChrome: Boolean): Modifier {
        val over = if (defaults and 1 != 0) false else overChrome
        val bottom = navBarInset(composer) + if (over) 0f else bottomChromeHeight
        return modifier.padding(bottom = bottom.dp)
    }

    private fun <T> composed(composer: Composer, body: @Composable () -> T): T {
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> T)(composer, 0)
    }

    /**
     * The reader layer (used by the library screen's content and its restart, SageSectionWrapper): the open book over
     * the shelf. Its pages in a pager that follows the session's page (the pager's page goes to the view model as the
     * shown page); a bar with the close control (leaves the reader), the title and the page count; the goal's dots
     * (pages sat of the target); while the layer's owner is resumed and the reading goes on, the session's page turn
     * every 4 s (resumeSession); in audio mode, the book's ready audiobook with its player bar (and, while it fails
     * to play, the player's error over it), its pages the audiobook's timed words. Once the quest's pages are done
     * (or the session asks for the summary) and a quest is set, the summary sheet: its text, Submit (at least 80
     * characters) hands (questId, text) to [onSubmitSummary], the quest's [proofError] with [onClearProofError], and
     * [questDone] once judged.
     */
    @Composable
    @JvmStatic
    fun readerLayer(
        state: LibraryUiState,
        viewModel: LibraryViewModel,
        repository: SageRepository,
        questId: Long?,
        onSubmitSummary: (Long, String) -> Unit,
        proofError: String?,
        questDone: Boolean,
        onClearProofError: () -> Unit,
    ) {
        val book = state.readerBook ?: return
        val pages = book.pages
        // Never below one page, so a book with no pages shows one blank leaf.
        val pageCount = pages.size.coerceAtLeast(1)
        val pager = rememberPagerState(initialPage = state.pageIndex.coerceIn(0, pageCount - 1)) { pageCount }
        // Page effect: the swiped-to page, within the unlocked pages when no quest is set, becomes the shown
        // page (dwell and qualification start over).
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(pager.currentPage, ProgressUpdater(viewModel, pager, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // The session turns the page itself (a qualified page moves on): the pager follows (SeekClampTask: the
        // page index kept within the pages, sought when the pager is elsewhere).
        LaunchedEffect(state.pageIndex) { SeekClampTask(state, pageCount, pager).run() }
        val reading = rememberUpdatedState(state.reading && !state.doneForQuest)
        val owner = LocalLifecycleOwner.current
        LaunchedEffect(owner, state.session?.id) {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (reading.value) {
                    delay(4000)
                    viewModel.resumeSession()
                }
            }
        }
        // Listening (the overlay's Listen sets audio mode): the book's ready audiobook plays in the shared player
        // (ExoPlayerHolder, which the voice button pauses), held in the player pieces (PlayerHolder, followed by
        // PlaybackPositionPoller, toggled by TaggedAction 15 and sought by SeekHandler). While it is shown a
        // controller binds BookPlaybackService, whose media session over that player (and its notification) carries
        // the book; leaving the layer pauses it.
        val audiobook = state.audiobook?.takeIf { it.slug == book.slug }
        val audioUrl = audiobook?.url?.takeIf { state.audioMode && audiobook.status == "ready" }
        val context = androidx.compose.ui.platform.LocalContext.current
        val playback = remember(audioUrl) {
            audioUrl?.let { url ->
                PlayerHolder(
                    app.overlay.ExoPlayerHolder.INSTANCE.getPlayer(context).apply {
                        setMediaItem(
                            androidx.media3.common.MediaItem.Builder().setUri(url).setMediaId(book.slug).setMediaMetadata(
                                androidx.media3.common.MediaMetadata.Builder().setTitle(book.title).setArtist(book.author).build(),
                            ).build(),
                        )
                        prepare()
                    },
                )
            }
        }
        if (playback != null) {
            androidx.compose.runtime.DisposableEffect(playback) {
                val token = androidx.media3.session.SessionToken(
                    context, android.content.ComponentName(context, global.tar.greatsage.service.BookPlaybackService::class.java),
                )
                val controller = androidx.media3.session.MediaController.Builder(context, token).buildAsync()
                onDispose {
                    androidx.media3.session.MediaController.releaseFuture(controller)
                    playback.player.pause()
                }
            }
        }
        val position = remember(playback) { androidx.compose.runtime.mutableLongStateOf(0L) }
        val playing = remember(playback) { androidx.compose.runtime.mutableStateOf(false) }
        LaunchedEffect(playback) { PlaybackPositionPoller(playback, position, playing).run() }
        // Error watch on the same player (PlaybackErrorMonitor): while playback fails, its message is the layer's
        // notice over the player bar; play (TaggedAction 15) prepares the player again.
        val playbackError = remember(playback) { androidx.compose.runtime.mutableStateOf<String?>(null) }
        LaunchedEffect(playback) { PlaybackErrorMonitor(playback, playbackError).run() }
        // While it plays, the pages are the audiobook's (reader page, PagerPageContent): the word under the position
        // marked.
        val playingWord = audiobook?.words?.indexOfFirst { position.longValue >= it.startMs && position.longValue < it.endMs } ?: -1
        // Reading partner (ReaderState), held for the reader layer's pages: its requests go to the
        // library's API with the library's token; it lets go of its player and mic when the layer leaves
        // (ReaderEventHandler's DisposableEffect kind: DisposeAction 6, dismiss).
        val partnerScope = androidx.compose.runtime.rememberCoroutineScope()
        @Suppress("UNCHECKED_CAST")
        val partner = remember(viewModel) { ReaderState(context, partnerScope, repository, NoticeAction(viewModel, 0) as () -> Pair<String, String>) }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.DisposableEffect(partner, ReaderEventHandler(partner, 7) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        // Pointer block (PointerInputBlock kind 2, keyed on Unit): taps on the layer stay on it and do not fall
        // through to the shelf or the book overlay behind.
        val pointerBlock = remember { PointerInputBlock(2, null) }
        Box(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)
                .pointerInput(Unit, pointerBlock),
        ) {
            Column(Modifier.fillMaxSize().statusBarsPadding()) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 14.dp, top = 6.dp, end = 22.dp, bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Close glyph (NoticeAction kind 2 closes the session).
                    paperGlyph(app.ui.components3.Icons.chevronDownIcon, "Close book", remember(viewModel) { NoticeAction(viewModel, 2).let { close -> { close.invoke(); Unit } } }, currentComposer, 0)
                    Text(book.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, modifier = Modifier.weight(1f))
                    // Voice button: ActionLambda2 kind 28 leaves audio mode, listens to a ready narration, or asks
                    // for the recording (AudiobookPoller, playing it once ready).
                    val narrate = remember(state, viewModel, book) { app.ui.screens3.ActionLambda2(state, viewModel, book, 28) }
                    narrateButton(0, currentComposer, audiobook?.status, { narrate.invoke() }, state.audioMode)
                    Text("${pager.currentPage + 1}/$pageCount", style = MaterialTheme.typography.labelLarge)
                }
                // Pager page (PagerPageContent) draws each page: the page turn (ShapeDrawLambda kinds 18 and 19, keyed
                // on the page's distance from the current one), the page's inset (PixelBuffer.inset) and then either the
                // playing audiobook's page (its title, the word under the position marked, a tap on a word seeking there
                // through SeekHandler 1) or the reader page (MarkedPage): the current page's model as given, every other
                // page's markdown parsed and remembered per book and page (a blank page title falls back to the book's
                // on the first page; the drop cap in the book's own colour). The partner's selection goes to the current
                // page only while its controls show, which this layer does not have, so the pages install no sentence
                // gestures.
                val curIdx = pager.currentPage
                val dropCapColor = paletteFor(book).base.value.toLong()
                val currentModel = remember(book.slug, curIdx, pages.getOrNull(curIdx)) {
                    val page = pages.getOrNull(curIdx)
                    val pageTitle = page?.title
                    val title = if (!pageTitle.isNullOrBlank()) pageTitle else if (curIdx == 0) book.title else null
                    app.ui.screens2.ScreenComposables.parseMarkdown(title, dropCapColor, page?.body.orEmpty())
                }
                // The partner is pointed at the current page (SelectBookPageAction).
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(partner, curIdx, currentModel, SelectBookPageAction(partner, book, curIdx, currentModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // The running layer has one layout (no compact form), so the page's parse is keyed on the page alone.
                val pageContent = PagerPageContent(
                    pager, book, audiobook?.takeIf { playback != null }, curIdx, currentModel, false, false, partner,
                    playingWord, playback, dropCapColor,
                )
                HorizontalPager(state = pager, modifier = Modifier.weight(1f).fillMaxWidth()) { index ->
                    pageContent.invoke(this, index, currentComposer, 0)
                }
            }
            Column(aboveNav(1, currentComposer, Modifier.align(Alignment.BottomCenter).fillMaxWidth(), false).padding(horizontal = 22.dp, vertical = 12.dp)) {
                if (playback != null && audiobook != null) {
                    playbackError.value?.let { notice ->
                        Text(notice, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(bottom = 8.dp))
                    }
                    app.chart.ArtImageKt.artImage(audiobook, position.longValue, !playing.value, app.island.TaggedAction(playback, 15)::invoke,
                        { ms: Long -> SeekHandler(playback, 0).invoke(ms) }, null)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    MeasureDots(state.pagesQualified, state.pagesTarget, state.doneForQuest, Modifier.weight(1f))
                    TextButton(onClick = { viewModel.markPageRead() }) { Text("Page read") }
                }
            }
            AnimatedVisibility(
                visible = questId != null && (state.doneForQuest || state.showSummary),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Edit of the summary (SearchTextUpdater kind 1: the text as typed).
                val summaryEdit = remember(viewModel) { SearchTextUpdater(viewModel, 1).let { edit -> { text: String -> edit.invoke(text); Unit } } }
                SummarySheet(
                    book.title, state.summary, summaryEdit, state.submitting, proofError, null, questDone,
                    questId != null,
                    {
                        val text = state.summary.trim()
                        if (questId != null && text.length >= 80) {
                            viewModel.markSubmitting()
                            onSubmitSummary(questId, text)
                        }
                    },
                    { viewModel.closeSession() },
                    onClearProofError,
                )
            }
        }
    }

    /**
     * The summary sheet over the reader (used by its restart, PageContentLambda kind 0, and the reader layer):
     * the book's [title], the summary [text] as typed ([onChange]), Submit ([onSubmit]; held while [submitting]
     * or under 80 characters), "Leave and finish later" ([onLater]); the quest's [proofError] with Dismiss
     * ([onClearProofError]); [hint] over the field (a default question when null); "Judged: quest done" once
     * [questDone]. Shown only while [visible].
     */
    @Composable
    @JvmStatic
    fun SummarySheet(
        title: String,
        text: String?,
        onChange: (String) -> Unit,
        submitting: Boolean,
        proofError: String?,
        hint: String?,
        questDone: Boolean,
        visible: Boolean,
        onSubmit: () -> Unit,
        onLater: () -> Unit,
        onClearProofError: () -> Unit,
    ) {
        if (!visible) return
        val summary = text.orEmpty()
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.scrim.copy(alpha = 0.35f))) {
            Card(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                Column(Modifier.padding(22.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text("WHAT DID YOU TAKE", style = MaterialTheme.typography.labelMedium)
                    Text(title, style = MaterialTheme.typography.headlineSmall)
                    Text(hint ?: "Main idea, one concrete detail, one thing you will do differently.", style = MaterialTheme.typography.bodySmall)
                    OutlinedTextField(summary, onChange, Modifier.fillMaxWidth().height(160.dp))
                    proofError?.let { message ->
                        Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                        TextButton(onClick = onClearProofError) { Text("Dismiss") }
                    }
                    if (questDone) Text("Judged: quest done", style = MaterialTheme.typography.labelLarge)
                    TextButton(onClick = onSubmit, enabled = summary.trim().length >= 80 && !submitting, modifier = Modifier.fillMaxWidth()) {
                        Text(if (submitting) "JUDGING" else "SUBMIT SUMMARY")
                    }
                    TextButton(onClick = onLater, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text("Leave and finish later") }
                }
            }
        }
    }
}
