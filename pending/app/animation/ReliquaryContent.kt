/*
 * Composes the reliquary scene as stacked layers, each later one drawn over the earlier: a
 * backdrop darkened by scrolling, the lanterns, whichever modal pendingAction holds, the reveal of
 * a relic result and an optional title. pendingAction is the shared modal state: the lanterns
 * receive it, the when block switches on it, and every modal sets it to null on dismiss or before
 * forwarding its choice to the caller. A relic result first plays an opening animation chosen from
 * the result. Once a rite or ceremony reveal reports done, that reveal is replaced by a follow-up
 * call.
 */
package app.animation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.style.TextAlign
import app.chart.CornerShapes
import app.chart.Dimens
import app.chart.TypographyStyles
import global.tar.greatsage.data.ChestState
import global.tar.greatsage.data.RelicEntry
import global.tar.greatsage.data.RelicResult
import global.tar.greatsage.data.ReliquaryState
import global.tar.greatsage.data.SanctuaryState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.statusBarsPadding

/**
 * The reliquary page's scene content: a backdrop that darkens with scrolling, the relic lanterns,
 * the currently open modal, the reveal of a relic result and an optional title.
 */
@Composable
fun BoxScope.ReliquaryContent(
    scrollState: ScrollState,
    state: ReliquaryState,
    entries: List<RelicEntry>,
    onRelicSelected: (RelicEntry, Int, Int) -> Unit,
    onRetry: (String, Int) -> Unit,
    onChestAction: (ChestState) -> Unit,
    relicResult: RelicResult?,
    title: String?,
    scope: CoroutineScope,
    stateMap: SnapshotStateMap<String, String>,
    sanctuary: SanctuaryState,
    onSanctuaryAction: (SanctuaryAct) -> Unit,
    onDismiss: () -> Unit,
    pendingAction: MutableState<ActiveModal?>,
    onWagerChange: (Boolean) -> Unit,
    onDismissResult: () -> Unit,
    alpha: Float?,
    onBack: () -> Unit,
) {
    // The backdrop darkens with the scroll offset, up to 0.72.
    val shade = (scrollState.value / 1500f).coerceIn(0f, 0.72f)
    // Offset 750 gives shade 0.5, and from 1080 on it stays at 0.72; at offset 0 no backdrop is
    // composed.
    if (shade > 0f) {
        val fill = Modifier.fillMaxSize()
        Box(if (shade > 0f) fill.drawBehind { drawRect(Color.Black.copy(alpha = shade)) } else fill)
    }
    // The lanterns get the same pendingAction state that the when block below switches on, and
    // onDismiss as their onOfferAgain.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        CanopyLanterns(vm = relicResult, state = scrollState, debtState = state, scope = scope, messages = stateMap, sanctuaryState = sanctuary, onSanctuaryAction = onSanctuaryAction, onOfferAgain = onDismiss, glint = pendingAction)
    }
    // Each branch builds its callbacks with remember; those keyed on the caller's callback and the
    // modal are rebuilt when either changes, so they always forward the modal that is showing.
    when (val modal = pendingAction.value) {
        is RelicThing -> {
            // Clearing pendingAction before calling onRelicSelected hides the modal, and a modal
            // that the callback opens is not wiped out afterwards; the two Ints pass through
            // unchanged.
            ForgeModal(
                spec = modal.entry,
                state = state,
                entries = entries,
                onDismiss = remember { { pendingAction.value = null } },
                onUse = remember(onRelicSelected, modal) {
                    { first: Int, second: Int ->
                        pendingAction.value = null
                        onRelicSelected(modal.entry, first, second)
                    }
                },
            )
        }

        is ForgeValue -> {
            ReliquaryScreen(
                spec = modal.stat,
                state = state,
                onDismiss = remember {
                    { pendingAction.value = null }
                },
                onOrder = remember(onRetry, modal) {
                    { choice: Int ->
                        pendingAction.value = null
                        onRetry(modal.stat, choice)
                    }
                },
            )
        }

        is ChestValue -> {
            ChestModal(
                chestSpec = modal.chest,
                onDismiss = remember {
                    { pendingAction.value = null }
                },
                onOpen = remember(onChestAction, modal) {
                    {
                        pendingAction.value = null
                        onChestAction(modal.chest)
                    }
                },
            )
        }

        // With no familiar in the state nothing is drawn, and pendingAction stays ZodiacSlot until
        // something else changes it.
        ZodiacSlot -> {
            state.familiar?.let { familiar ->
                FamiliarModal(
                    familiarState = familiar,
                    onDismiss = remember { { pendingAction.value = null } },
                )
            }
        }

        RingGate -> {
            DemonModal(
                state = state,
                onDismiss = remember { { pendingAction.value = null } },
            )
        }

        // Same rule as the familiar: with no wager state there is no modal, and an answer clears
        // the modal before reporting whether it was accepted.
        WagerGate -> {
            state.wager?.let { wager ->
                WagerModal(
                    wagerState = wager,
                    onDismiss = remember { { pendingAction.value = null } },
                    onWager = remember(onWagerChange) {
                        { accepted: Boolean ->
                            pendingAction.value = null
                            onWagerChange(accepted)
                        }
                    },
                )
            }
        }

        null -> Unit
    }
    // revealFinished is remembered per result, so each new relicResult starts its reveal over with
    // the flag false.
    relicResult?.let { vm ->
        val revealFinished = remember(vm) { mutableStateOf(false) }
        // Marks the reveal done before notifying the caller, so the next composition takes the
        // finished branch.
        val dismissReveal = remember(vm, revealFinished, onDismissResult) {
            {
                revealFinished.value = true
                onDismissResult()
            }
        }
        if (revealFinished.value) {
            // After a rite or ceremony reveal completes, the result and onDismissResult go to this
            // call instead.
            android.support.v4.media.session.b_2.a(vm, onDismissResult, null)
        } else {
            val accent = vm.chest
            val mood = alpha
            // A result with a chest plays ChestOpening, whose completion calls onDismissResult
            // directly and leaves revealFinished false; otherwise riteFor decides between
            // RiteOpening and UseCeremony.
            when {
                accent != null -> ChestOpening(chest = vm.chest, onComplete = onDismissResult, alpha = mood)
                riteFor(vm) != null -> RiteOpening(reward = vm, onComplete = dismissReveal, alpha = mood)
                else -> UseCeremony(reward = vm, onDismiss = dismissReveal, alpha = mood)
            }
        }
    }
    // The title is padded below the status bar and centred at the top, and tapping it calls
    // onBack.
    title?.let {
        Box(
            modifier = androidx.compose.foundation.layout.a_2.m(Modifier.fillMaxSize().statusBarsPadding(), Dimens.titleInset, 64),
            contentAlignment = androidx.compose.ui.Alignment.TopCenter,
        ) {
            Text(
                text = it,
                modifier = androidx.compose.foundation.layout.a_2.l(
                    Modifier.fillMaxWidth(1f).clip(CornerShapes.cornerSmall).titleBackdrop().clickable(onClick = onBack),
                    14,
                ),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypographyStyles.bodyEmphasis.copy(shadow = Shadow(color = Color.Black, blurRadius = 8f)),
            )
        }
    }
}
