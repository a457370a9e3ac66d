/*
 * Builds composable content lambdas for three screens, each returned by a plain function that
 * closes over the state holders it is given and runs with a Compose scope as its receiver. The
 * screening lambda animates between pages chosen by an integer state and hands both the
 * shared-transition scope and the animated-content scope to the page. The pledge room lambda lays
 * out a scrolling ledger view, and each tap only writes into a MutableState the caller passed in,
 * so the caller reacts by reading those holders. The quest drop lambda draws a full-screen overlay
 * whose backdrop, title, staggered quest lines and prompt are all driven by float states supplied
 * from outside; a tap anywhere calls onDismiss.
 */
package app.gallery

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope

import display.OverlayType
import effects.frostedPanel
import picker.ImageLauncher
import pledge.GiftList
import pledge.Ledger
import pledge.LedgerFooter
import pledge.LedgerSpec
import pledge.LedgerTotal
import pledge.PendingRow
import pledge.PledgeEntry
import app.chart.SectionLabel
import pledge.SummaryCard
import screen.GalleryLayoutState
import app.theme.TextStyles as AppType
import theme.Palette
import theme.Spacing
import theme.SurfaceTone
import viewmodel.GalleryViewModel
import widgets.ScreenHeader
import widgets.surfaceStyle

/**
 * Changing state.value drives AnimatedContent, but because contentKey goes through screeningKey,
 * two values that map to the same key keep the same content instead of animating to a new page.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
internal fun galleryScreeningContent(
    state: MutableState<Int>,
    viewModel: GalleryViewModel,
    layoutState: GalleryLayoutState,
    launcher: ImageLauncher,
    scope2: CoroutineScope,
    sheetState: State<*>,
    counter: MutableIntState,
    visibleHalls: MutableState<*>,
): @Composable SharedTransitionScope.() -> Unit = {
    val sharedScope = this
    AnimatedContent(
        targetState = state.value,
        transitionSpec = { screeningTransition() },
        label = "screening",
        contentKey = { screeningKey(it) },
    ) {
        // Inside this lambda `this` is the AnimatedContent scope, so the outer
        // SharedTransitionScope must come from sharedScope, captured before the nesting; state
        // itself is passed down so the page can switch to another page.
        ScreeningPage(
            viewModel,
            layoutState,
            sharedScope,
            this,
            launcher,
            scope2,
            sheetState,
            counter,
            state,
            visibleHalls,
        )
    }
}

/**
 * The receiver supplies maxHeight for the header spacing; for example 800dp tall with 24dp top
 * padding gives 400 - 70 - 24 = 306dp, while 400dp tall gives 106dp and is raised to 170dp.
 */
internal fun pledgeRoomContent(
    contentPadding: PaddingValues,
    scrollState: ScrollState,
    spec: LedgerSpec,
    ledgerState: MutableState<Ledger?>,
    status: MutableState<String?>,
    summaryExpanded: MutableState<Boolean>,
    pendingEntry: MutableState<PledgeEntry?>,
    selectedGift: MutableState<PledgeEntry?>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // The header takes the upper half of the room, but never less than 170dp.
    val headerSpace = maxOf(maxHeight * 0.5f - 70.dp - contentPadding.calculateTopPadding(), 170.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars)
            .verticalScroll(scrollState)
            .padding(horizontal = Spacing.screen)
            .padding(top = 16.dp, bottom = contentPadding.calculateBottomPadding() + 96.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val ledger = ledgerState.value
        // The total stays null until the ledger loads; a spec id of "tithe" shows the tithed
        // figure, and any other id shows the pledged one.
        val total = if (ledger != null) {
            if (spec.id == "tithe") ledger.tithed else ledger.pledged
        } else {
            null
        }
        ScreenHeader(spec.title, spec.subtitle, trailing = { LedgerTotal(total) })
        Spacer(Modifier.height(headerSpace))
        // Before the ledger exists, status doubles as the loading text, and the default message is
        // shown only when status is null.
        if (ledger == null) {
            Text(
                status.value ?: "Opening the ledger\u2026",
                modifier = Modifier.padding(vertical = 20.dp),
                color = Palette.muted,
                style = AppType.body,
            )
        } else {
            val id = spec.id
            // Only the "grey_sparrow" spec reads sparrowTally; every other spec shares the general
            // tally.
            val tally = if (id == "grey_sparrow") ledger.sparrowTally else ledger.tally
            val pending = ledger.pendingFor(id)
            val given = ledger.givenFor(id)
            // The card gets only the list sizes, and opening it only ever sets summaryExpanded to
            // true; nothing here resets it.
            SummaryCard(spec, tally, pending.size, given.size, onOpen = { summaryExpanded.value = true })
            // The optional extra content receives the loaded ledger and is skipped when the spec
            // defines none.
            spec.extra?.invoke(ledger)
            // The "Still to give" section is left out entirely when nothing is pending, and a
            // tapped row is stored in pendingEntry.
            if (pending.isNotEmpty()) {
                SectionLabel("Still to give")
                for (entry in pending) {
                    PendingRow(spec, entry, onClick = { pendingEntry.value = entry })
                }
            }
            // The count appears only when there are gifts, so three gifts give "Every gift · 3".
            SectionLabel(if (given.isEmpty()) "Every gift" else "Every gift \u00b7 ${given.size}")
            if (given.isEmpty()) {
                Text(
                    spec.emptyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .surfaceStyle(SurfaceTone.Pane)
                        .padding(SurfaceTone.Pane.padding),
                    color = Palette.muted,
                    style = AppType.body,
                )
            } else {
                // Choosing a gift only records it in selectedGift for the caller to act on.
                GiftList(spec, given, onSelect = { selectedGift.value = it })
            }
            LedgerFooter(ledger)
            // Once the ledger is loaded, a non-null status is no longer a loading message and is
            // shown in the alert color below the footer.
            status.value?.let { message ->
                Text(message, color = Palette.alert, style = AppType.caption)
            }
        }
    }
}

/**
 * The clickable has no indication, so tapping the overlay dismisses it without a ripple.
 */
internal fun questDropContent(
    onDismiss: () -> Unit,
    reveal: State<Float>,
    pulse: State<Float>,
    drift: State<Float>,
    title: String,
    quests: List<String>,
    shown: List<String>,
    visible: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
    ) {
        // The backdrop is redrawn from the current reveal, pulse and drift values.
        Canvas(Modifier.fillMaxSize()) { drawQuestBackdrop(reveal, pulse, drift) }
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 24.dp, end = 24.dp, bottom = 150.dp)
                .graphicsLayer { alpha = reveal.value },
        ) {
            Text(
                title.uppercase(),
                color = Color.White.copy(alpha = 0.72f),
                style = OverlayType.label.copy(fontSize = 11.sp, letterSpacing = 0.3.em),
            )
            Spacer(Modifier.height(8.dp))
            // The headline counts all quests, not only the shown ones, so five quests read "5
            // quests today".
            Text(
                if (quests.isEmpty()) "A new day" else "${quests.size} quests today",
                color = Color.White,
                fontSize = 40.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = (-0.03).em,
                lineHeight = 44.sp,
            )
            // The frosted panel is only built when there is at least one line to show.
            if (shown.isNotEmpty()) {
                Spacer(Modifier.height(18.dp))
                Column(
                    modifier = Modifier
                        .frostedPanel(RoundedCornerShape(22.dp))
                        .padding(horizontal = 18.dp, vertical = 14.dp),
                ) {
                    // Each line combines a spring toward 1 while visible with a fade that starts
                    // only when revealed is set. The LaunchedEffect is keyed on visible.value, so
                    // toggling visibility cancels the running coroutine and starts a new one.
                    shown.forEachIndexed { index, line ->
                        val drop = animateFloatAsState(
                            targetValue = if (visible.value) 1f else 0f,
                            animationSpec = spring(dampingRatio = 0.8f, stiffness = 200f),
                            label = "q$index",
                        )
                        // Each line fades in once its own staggered reveal has fired.
                        val revealed = remember { mutableStateOf(false) }
                        LaunchedEffect(visible.value) {
                            revealQuestLine(index, visible, revealed)
                        }
                        val fade = animateFloatAsState(
                            targetValue = if (revealed.value) 1f else 0f,
                            animationSpec = tween(420, easing = FastOutSlowInEasing),
                            label = "qa$index",
                        )
                        // The row alpha is the product of both animations, so a line is fully
                        // opaque only when both reach 1.
                        Row(
                            modifier = Modifier
                                .padding(vertical = 5.dp)
                                .graphicsLayer { alpha = fade.value * drop.value },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The dot alpha runs from 0.35 to 1 as fade goes from 0 to 1, so a
                            // fade of 0.5 gives 0.675 and the dot stays faintly visible before its
                            // line appears.
                            Box(
                                Modifier
                                    .size(7.dp)
                                    .background(Color.White.copy(alpha = fade.value * 0.65f + 0.35f), CircleShape),
                            )
                            Spacer(Modifier.size(12.dp))
                            Text(
                                line,
                                color = Color.White.copy(alpha = 0.92f),
                                fontSize = 15.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    // With seven quests and four shown this reads "and 3 more"; the 19dp start
                    // padding equals the 7dp dot plus the 12dp spacer, which lines it up with the
                    // quest text.
                    if (quests.size > shown.size) {
                        Text(
                            "and ${quests.size - shown.size} more",
                            modifier = Modifier.padding(start = 19.dp, top = 4.dp),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
        // Unlike the column fade, this alpha is read during composition. With reveal and pulse
        // between 0 and 1 it ranges from 0.4 to 0.9, so reveal 1 and pulse 0.6 give 0.7.
        Text(
            "TAP TO BEGIN",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 112.dp),
            color = Color.White.copy(alpha = reveal.value * (pulse.value * 0.5f) + 0.4f),
            style = OverlayType.label.copy(letterSpacing = 0.24.em),
        )
    }
}
