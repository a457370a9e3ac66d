/*
 * Builds one of three composable bodies from a kind number: a gallery scene drawn over a
 * glow-driven black gradient, a book reader row, or a scrollable reliquary page with a pannable
 * map and its ledger sections. Each secondary constructor stores its nine typed arguments in the
 * untyped fields first through ninth under a fixed kind. content casts them back in the same
 * order, so a constructor and its branch must list them identically. invoke passes body to
 * ComposableCalls.invoke with the Composer and changed flags, and body hands the receiver p1 on to
 * content. The state objects are created by the caller; this class only holds references to them.
 */
package screens


import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import components.InfoChip
import components.PageHeader
import components.glassSurface
import effects.PageLayer
import gallery.GalleryOverlay
import gallery.GalleryPanel
import gallery.GallerySceneContent
import gallery.NoticeEffect
import gallery.galleryBarHeight
import global.tar.greatsage.data.LibraryBook
import global.tar.greatsage.data.RelicResult
import global.tar.greatsage.data.ReliquaryState
import global.tar.greatsage.data.SanctuaryState
import headers.HeaderActions
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import library.BookCallback
import library.Reader
import library.ReaderVoice
import library.VoiceToggle
import model.BookListing
import model.GalleryModel
import app.dashboard.GalleryState
import model.ReaderModel
import model.SettingsModel
import reliquary.ChestCard
import reliquary.DemonCard
import reliquary.MapGestures
import reliquary.NestCard
import reliquary.RelicCell
import reliquary.RelicGrid
import app.chart.SectionLabel
import reliquary.WagerCard
import reliquary.expiryText
import reliquary.landmark
import reliquary.statName
import sanctuary.SanctuaryDoor
import sheets.SheetOpener
import theme.AppColors
import app.theme.TextStyles as AppType
import theme.Spacing
import theme.SurfaceStyle
import tracking.StateWriter
import transitions.SlideOffset
import global.tar.greatsage.audio.VoiceMatchEnrollment as VoiceEnrollment

/**
 * Kept outside the build (this file stays in pending/). These are ComposeLambda's kinds 1 (the gallery scene), 2 (a
 * library book row) and 3 (the reliquary), kept here with their constructors, under the same kind numbers: their screens
 * (gallery, library, reliquary packages) are not in the build. Kind 0 (the settings controls page) stays in
 * ComposeLambda. They go back into its `when` once their screens compile.
 */
class ComposeLambdaUnbuiltKinds private constructor(
    private val kind: Int,
    private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?, private val fifth: Any?, private val sixth: Any?,
    private val seventh: Any?, private val eighth: Any?, private val ninth: Any?,
) : Function3<Any?, Any?, Any?, Unit> {


    /**
     * Stores the gallery scene's inputs as kind 1. Branch 1 of content reads them back as first
     * through ninth in exactly this order, so reordering parameters here means reordering the
     * casts there.
     */
    constructor(
        viewModel: GalleryModel,
        uiState: State<GalleryState>,
        glow: State<Float>,
        selected: MutableState<Int?>,
        sceneState: i0.x_2,
        sceneHandle: androidx.activity.result.ActivityResultLauncher<*>,
        scope: CoroutineScope,
        phase: MutableIntState,
        panel: MutableState<GalleryPanel>,
    ) : this(1, viewModel, uiState, glow, selected, sceneState, sceneHandle, scope, phase, panel)

    /**
     * Stores the reader row's inputs as kind 2. bookOpen, readHalfway and earnedAt may be null,
     * and the three callbacks are kept as given until content casts them back to function types.
     */
    constructor(
        book: LibraryBook,
        openBook: BookListing,
        bookOpen: ReaderModel?,
        readHalfway: String?,
        monoLabel: ReaderVoice,
        onOpenReader: () -> Unit,
        earnedAt: Long?,
        onToggleFavorite: () -> Unit,
        finishBook: (Any?, Any?) -> Unit,
    ) : this(2, book, openBook, bookOpen, readHalfway, monoLabel, onOpenReader, earnedAt, onToggleFavorite, finishBook)

    /**
     * Stores the reliquary page's inputs as kind 3. outcome may be null, and sheet is the shared
     * slot that every card and grid cell on the page writes to.
     */
    constructor(
        outcome: RelicResult?,
        scroll: ScrollState,
        reliquary: ReliquaryState,
        scope: CoroutineScope,
        places: SnapshotStateMap<String, Any>,
        sanctuary: SanctuaryState,
        onSanctuary: (Any?) -> Unit,
        onHeaderAction: () -> Unit,
        sheet: MutableState<Any?>,
    ) : this(3, outcome, scroll, reliquary, scope, places, sanctuary, onSanctuary, onHeaderAction, sheet)
    /**
     * Only kinds 1 and 3 read p1, as a BoxScope and a BoxWithConstraintsScope. Any other receiver
     * there throws ClassCastException. p2 must be the Composer and p3 the changed flags, as a
     * Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Both casts run before anything is composed, so a wrong p2 or a missing flags value fails
        // here rather than partway through a layout.
        compat.compose.ComposableCalls.invoke(body, p1, p2 as Composer, (p3 as Number).toInt())
    }

    /**
     * Created once per instance, so each invoke passes the same lambda object instead of
     * allocating a new one.
     */
    private val body: @Composable (Any?) -> Unit = { p1 -> content(p1) }

    @Composable
    private fun content(p1: Any?) {
        // Only 1 and 2 are matched explicitly, so kind 3, and any other value, takes the reliquary
        // branch under else.
        when (kind) {
            1 -> {
                val host = p1 as BoxScope
                val viewModel = first as GalleryModel
                val uiState = second as State<GalleryState>
                val glow = third as State<Float>
                val selected = fourth as MutableState<Int?>
                val sceneState = fifth as i0.x_2
                val sceneHandle = sixth as androidx.activity.result.ActivityResultLauncher<*>
                val scope = seventh as CoroutineScope
                val phase = eighth as MutableIntState
                val panel = ninth as MutableState<GalleryPanel>
                // Each gradient stop blends from a base alpha up to full black as glow rises. At
                // glow 0 the top, 30% and bottom stops are 0.3, 0.5 and 0.72 alpha; at glow 1 all
                // three reach 1.0.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                0f to Color.Black.copy(alpha = glow.value * 0.7f + 0.3f),
                                0.3f to Color.Black.copy(alpha = glow.value * 0.5f + 0.5f),
                                1f to Color.Black.copy(alpha = glow.value * 0.28f + 0.72f),
                            ),
                        ),
                )
                // GallerySceneContent gets the selection, scene state, launcher, scope, phase and
                // panel so that it can both read and write them. SharedTransitionLayout hosts the
                // scene's children.
                SharedTransitionLayout(
                    content = rememberComposableLambda(
                        484894240, true,
                        GallerySceneContent(selected, viewModel, sceneState, sceneHandle, scope, uiState, phase, panel),
                    ),
                )
                // The three callbacks are remembered so that recomposition reuses them. The
                // selection action is rebuilt only when the uiState object itself changes, while
                // panel.value and the items list are read here, so a change to either recomposes
                // the overlay.
                GalleryOverlay(
                    panel.value,
                    uiState.value.items,
                    viewModel,
                    remember { PanelAction(panel, 27) },
                    remember { PanelCallback(panel, 24) },
                    remember(uiState) { SelectionAction(selected, uiState, phase) },
                )
                // A notice takes precedence over the status. When both are null the banner below
                // is hidden.
                val notice = uiState.value.notice ?: uiState.value.status
                // The effect restarts whenever notice changes, and its NoticeEffect is rebuilt
                // under the same keys, so the running coroutine always sees the current notice.
                LaunchedEffect(notice, remember(notice, viewModel) { NoticeEffect(viewModel, notice) })
                // align is only available in BoxScope, which is why this branch requires p1 to be
                // a BoxScope.
                with(host) {
                    // The banner's lift depends on the selection: with nothing selected it sits
                    // galleryBarHeight + 12 dp above the navigation bar, and with a selection it
                    // sits at a fixed 120 dp.
                    AnimatedVisibility(
                        visible = notice != null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .navigationBarsPadding()
                            .padding(bottom = if (selected.value == null) (galleryBarHeight + 12).dp else 120.dp),
                        enter = fadeIn() + slideInVertically(remember { SlideOffset(15) }),
                        exit = fadeOut() + slideOutVertically(remember { SlideOffset(16) }),
                        content = rememberComposableLambda(-1206643386, true, NoticeContent(notice, uiState, 2)),
                    )
                }
            }
            2 -> {
                val book = first as LibraryBook
                val openBook = second as BookListing
                val bookOpen = third as ReaderModel?
                val readHalfway = fourth as String?
                val monoLabel = fifth as ReaderVoice
                // Casts to function types are unchecked for their parameter and return types, so a
                // wrong lambda here only fails when it is called.
                val onOpenReader = sixth as () -> Unit
                val earnedAt = seventh as Long?
                val onToggleFavorite = eighth as () -> Unit
                val finishBook = ninth as (Any?, Any?) -> Unit
                // The page callback is rebuilt only when the open reader model changes.
                val onPage = remember(bookOpen) { BookCallback(bookOpen, 1) }
                // The voice status is flattened into three plain values because Reader takes its
                // label, listening and paused flags separately.
                val voiceLabel = monoLabel.status.label
                val listening = monoLabel.status.listening
                val paused = monoLabel.status.paused
                // Keyed on all five inputs it captures, so a change to any one of them produces a
                // new ReaderFinish and gives Reader a fresh callback.
                val onFinish = remember(earnedAt, openBook, onToggleFavorite, bookOpen, finishBook) {
                    ReaderFinish(earnedAt, openBook, onToggleFavorite, bookOpen, finishBook, 10)
                }
                // The voice toggle is rebuilt when either the voice or the reader model changes.
                val onVoice = remember(monoLabel, bookOpen) { VoiceToggle(monoLabel, bookOpen, 1) }
                // Reader takes its arguments by position, so their order must match its parameter
                // list.
                Reader(
                    book.title,
                    openBook.subtitle,
                    onPage,
                    openBook.pages,
                    readHalfway,
                    voiceLabel,
                    listening,
                    paused,
                    onOpenReader,
                    onFinish,
                    onVoice,
                )
            }
            else -> {
                // A BoxWithConstraintsScope receiver supplies the incoming maximum constraints,
                // measured in pixels, which size the map below.
                val box = p1 as BoxWithConstraintsScope
                val outcome = first as RelicResult?
                val scroll = second as ScrollState
                val reliquary = third as ReliquaryState
                val scope = fourth as CoroutineScope
                val places = fifth as SnapshotStateMap<String, Any>
                val sanctuary = sixth as SanctuaryState
                val onSanctuary = seventh as (Any?) -> Unit
                val onHeaderAction = eighth as () -> Unit
                val sheet = ninth as MutableState<Any?>
                // Width is clamped to at least 1 px so that the scale and the rows ratio never
                // divide by zero.
                val width = box.constraints.maxWidth.toFloat().coerceAtLeast(1f)
                val height = box.constraints.maxHeight.toFloat()
                // scale fits 216 map units across the width, so 1080 px gives 5 px per unit. The
                // rows below follow the aspect ratio: 1080 × 2160 px gives 216 × 2160 / 1080 = 432
                // rows, a very wide area bottoms out at 40 rows, and a very tall one caps at 640.
                val scale = width / 216f
                // Rows of the map grid, scaled to the available height.
                val rows = (216f * height / width).roundToInt().coerceIn(40, 640)
                // The pixel height is converted to dp with the current density. The map takes that
                // height minus 150 dp.
                val heightDp = with(LocalDensity.current) { height.toDp() }
                val mapHeight = heightDp - 150.dp
                // The page fades to 0 over 160 ms while an outcome is present and fades back to 1
                // once it clears.
                val pageAlpha = animateFloatAsState(if (outcome != null) 0f else 1f, tween(160), label = "page")
                // graphicsLayer takes a PageLayer remembered against pageAlpha. The column scrolls
                // with the caller's scroll state, which the map gestures and the hint also read.
                Column(
                    Modifier
                        .fillMaxSize()
                        .graphicsLayer(remember(pageAlpha) { PageLayer(pageAlpha, 17) })
                        .verticalScroll(scroll)
                        .statusBarsPadding()
                        .padding(horizontal = Spacing.pageSide),
                ) {
                    Spacer(Modifier.height(Spacing.pageTop))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PageHeader(
                            "Under the System",
                            "Reliquary",
                            Modifier.weight(1f),
                            rememberComposableLambda(803112493, true, HeaderActions(reliquary, onHeaderAction, 5)),
                        )
                    }
                    Spacer(Modifier.height(Spacing.sectionGap))
                    // The first matching case wins: active curses outrank a waiting chest, which
                    // outranks held artifacts. When none of these apply, the default line shows.
                    val line = when {
                        reliquary.curses.isNotEmpty() -> "Something is awake in the crypt."
                        reliquary.waitingChest != null -> "A chest is waiting on the carpet."
                        reliquary.artifacts.any { it.held } -> "What you earned is where you left it."
                        else -> "Eight plinths under cloth. None of them is yours yet."
                    }
                    Text(line, color = AppColors.muted, style = AppType.body)
                    // pan starts at Offset.Zero and survives recomposition. The position writer
                    // fills it and MapGestures receives the same state.
                    val pan = remember { mutableStateOf(Offset.Zero) }
                    // The map is never shorter than 260 dp, even when mapHeight is smaller or
                    // negative. The gesture block restarts only when reliquary or rows change,
                    // while its MapGestures handler is also rebuilt when scale, scope or scroll
                    // change.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(mapHeight.coerceAtLeast(260.dp))
                            .onGloballyPositioned(remember { StateWriter(pan, 24) })
                            .pointerInput(
                                reliquary,
                                rows,
                                remember(scale, rows, reliquary, scope, scroll) {
                                    MapGestures(scale, rows, reliquary, pan, sheet, places, scope, scroll)
                                },
                            ),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // The hint shows only while the page is scrolled less than 40 px, so it
                        // disappears once the ledger has been pulled up.
                        if (scroll.value < 40) {
                            Text(
                                "Touch a place, or pull up the ledger",
                                Modifier
                                    .padding(bottom = 96.dp)
                                    .glassSurface(SurfaceStyle.Chip)
                                    .padding(horizontal = 12.dp, vertical = 6.dp),
                                color = AppColors.faint,
                                style = AppType.caption,
                            )
                        }
                    }
                    // Each section label looks up its landmark by name in places, the same map
                    // that MapGestures receives.
                    SectionLabel("The chest", reliquary.chestTierName, landmark("chest", places))
                    ChestCard(reliquary, remember { StateWriter(sheet, 25) })
                    // The Demon section appears only while the demon list is non-empty, and the
                    // number of days shown is the list's size.
                    if (reliquary.demon.isNotEmpty()) {
                        SectionLabel("The Demon's week", "${reliquary.demon.size} days locked")
                        DemonCard(reliquary, remember { SheetOpener(sheet, 21) })
                    }
                    val familiar = reliquary.familiar
                    // The nest subtitle depends on the stage. At stage 0 it counts days, as in
                    // "day 3 of 7"; later stages count tails with a plural, so 1 gives "1 tail"
                    // and 3 gives "3 tails".
                    if (familiar != null) {
                        SectionLabel(
                            "The nest",
                            if (familiar.stage == 0) "day ${familiar.run} of 7"
                            else "${familiar.tails} tail${if (familiar.tails == 1) "" else "s"}",
                            landmark("nest", places),
                        )
                        NestCard(familiar, remember { SheetOpener(sheet, 22) })
                    }
                    // Artifacts are all listed in the grid below; only the label counts the held
                    // ones.
                    val heldArtifacts = reliquary.artifacts.count { it.held }
                    SectionLabel(
                        "Artifacts",
                        "$heldArtifacts of ${reliquary.artifacts.size} held",
                        landmark("pedestals", places),
                    )
                    RelicGrid(
                        reliquary.artifacts,
                        4,
                        rememberComposableLambda(-886672100, true, RelicCell(sheet, 3)),
                    )
                    // The wall section and its note appear only when there are relics. The grid
                    // shows a copy sorted by EntrySort(13) and leaves the state's list untouched.
                    if (reliquary.relics.isNotEmpty()) {
                        val hung = reliquary.relics.count { it.held }
                        SectionLabel("The wall", "$hung of ${reliquary.relics.size} hung", landmark("wall", places))
                        Text(
                            "Relics are kept for good. Each one hung raises what every quest pays, to 30% at most.",
                            color = AppColors.faint,
                            style = AppType.body,
                        )
                        Spacer(Modifier.height(Spacing.itemGap))
                        RelicGrid(
                            reliquary.relics.sortedWith(EntrySort(13)),
                            4,
                            rememberComposableLambda(-296764178, true, RelicCell(sheet, 0)),
                        )
                    }
                    // The shelf total sums quantities, not entries, so entries of 3 and 2 read "5
                    // carried".
                    SectionLabel("The shelf", "${reliquary.items.sumOf { it.quantity }} carried", landmark("shelf", places))
                    RelicGrid(
                        reliquary.items,
                        4,
                        rememberComposableLambda(50700627, true, RelicCell(sheet, 1)),
                    )
                    SectionLabel(
                        "The forge",
                        if (reliquary.sigils.isEmpty()) "no Sigil burns" else "${reliquary.sigils.size} burning",
                        landmark("forge", places),
                    )
                    // At most the first three sigils become chips. A bonus of 0.15 shows as "+15%"
                    // followed by its expiry text.
                    if (reliquary.sigils.isNotEmpty()) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            for (sigil in reliquary.sigils.take(3)) {
                                InfoChip(
                                    statName(sigil.stat) + " +" + (sigil.bonus * 100).roundToInt() +
                                        "% \u00b7 " + expiryText(sigil.expiresAt),
                                    null,
                                )
                            }
                        }
                        Spacer(Modifier.height(Spacing.itemGap))
                    }
                    // The empty note is shown in addition to the shards grid, which is still
                    // composed with an empty list.
                    if (reliquary.shards.isEmpty()) {
                        Text(
                            "No shards yet. Hard quests and chests drop them.",
                            color = AppColors.faint,
                            style = AppType.body,
                        )
                    }
                    RelicGrid(
                        reliquary.shards.sortedWith(EntrySort(14)),
                        3,
                        rememberComposableLambda(555595183, true, ShardCell(reliquary, sheet, 1)),
                    )
                    val wager = reliquary.wager
                    if (wager != null) {
                        SectionLabel(
                            "The table",
                            if (wager.openDay != null) "${wager.openStake} XP staked" else "Pascal's Wager",
                            landmark("table", places),
                        )
                        WagerCard(wager, remember { SheetOpener(sheet, 23) })
                    }
                    // The fifth argument marks the crypt label whenever at least one curse is
                    // active.
                    SectionLabel(
                        "The crypt",
                        if (reliquary.curses.isEmpty()) "nothing waits" else "${reliquary.curses.size} on you",
                        landmark("crypt", places),
                        reliquary.curses.isNotEmpty(),
                    )
                    // Codex entries that are currently cursed are shown once, from the curses list.
                    val cursedKeys = reliquary.curses.map { it.key }.toSet()
                    // A codex entry whose key is currently cursed is left out of the codex part
                    // and appears once among the curses appended at the end. Curses therefore
                    // always follow the remaining codex entries.
                    RelicGrid(
                        reliquary.codex.filter { it.key !in cursedKeys } + reliquary.curses,
                        4,
                        rememberComposableLambda(-832265131, true, RelicCell(sheet, 2)),
                    )
                    SectionLabel("The door", "Sanctuary", landmark("door", places))
                    SanctuaryDoor(sanctuary, onSanctuary)
                    // Leaves 150 dp of scroll room below the door.
                    Spacer(Modifier.height(150.dp))
                }
            }
        }
    }
}
