/*
 * One FlowCollector whose emit behaviour is chosen by kind, with first, second and third holding
 * that kind's state, targets and callbacks. Some kinds act as flow operators: they drop repeats,
 * drop a leading run, emit in another context or restart a job for each value. The other kinds
 * react to reader and UI values by scrolling to a sentence, deciding disposal after a transition,
 * showing or hiding islands, or tracking interactions for a highlight. The secondary constructors
 * place their arguments in the slots their kind reads.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.voice.flow

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.indication.HighlightState
import app.island.IslandManager
import app.island.ListItemSpec
import app.islandstate.IslandStateUpdate
import app.latest.LatestCancelledException
import app.reader.BlockLocator
import app.reader.PageModel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.launch

// Forwards every value to the given collector.
private fun emitTo(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }

/**
 * What each slot means depends on kind, and emit casts each slot to the type its kind expects, so
 * callers of the primary constructor must fill the slots in that layout.
 */
class StateChangeCollector(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : FlowCollector<Any?> {

    /**
     * Kind 1 layout: the flag goes first, the predicate second and the downstream collector third.
     */
    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(matched, predicate, collector, 1)

    /**
     * Kind 7 layout: the scope goes first, the job holder second and the transform third. Kind 7
     * is handled by the else branch of emit.
     */
    constructor(previousJob: Ref.ObjectRef<Job?>, scope: CoroutineScope, transform: suspend (Any?) -> Unit) :
        this(scope, previousJob, transform, 7)

    /**
     * The thread context elements are computed once here and reused on every emit.
     */
    constructor(collector: FlowCollector<Any?>, emitContext: CoroutineContext) :
        this(emitContext, threadContextElements(emitContext), emitTo(collector), 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // distinctUntilChanged
                val prev = second as Ref.ObjectRef<Any?>
                val key = prev.element
                // NULL marks that nothing has been seen yet, so the first value always passes.
                // After that a value passes only when it is unequal by equals, so 1, 1, 2, 1
                // yields 1, 2, 1.
                if (key === NULL || key != value) {
                    prev.element = value
                    (third as FlowCollector<Any?>).emit(value)
                }
            }
            1 -> {
                // dropWhile
                val state = first as Ref.BooleanRef
                val collector = third as FlowCollector<Any?>
                // Once a value has failed the predicate, the flag stays set and the predicate is
                // no longer called. With the predicate it < 3, the input 1, 2, 3, 1 yields 3, 1.
                if (state.element) {
                    collector.emit(value)
                } else if (!(second as suspend (Any?) -> Boolean)(value)) {
                    state.element = true
                    collector.emit(value)
                }
            }
            2 -> {
                // emit inside the collector's context
                withContextUndispatched(first as CoroutineContext, value, second as Any, third as suspend (Any?) -> Unit)
            }
            3 -> {
                // scroll the sentence at the given index into view
                val index = (value as Number).toInt()
                // A negative index, a missing sentence, or a block that is not laid out or not
                // attached leaves position null, so no scroll happens.
                if (index >= 0) {
                    val locator = first as BlockLocator
                    val model = second as PageModel
                    val sentence = model.sentences.getOrNull(index)
                    var position: Pair<Float, Float>? = null
                    if (sentence != null) {
                        val blockIndex = sentence.blockIndex
                        val coordinates = locator.blockCoordinates[blockIndex]?.takeIf { it.isAttached }
                        if (coordinates != null) {
                            val layout = locator.textLayouts[blockIndex]
                            if (layout != null) {
                                val container = locator.containerCoordinates?.takeIf { it.isAttached }
                                if (container != null) {
                                    val lineTop = layout.getLineTop(layout.getLineForOffset(sentence.offset))
                                    val paragraph = layout.multiParagraph
                                    val lineCount = paragraph.lineCount
                                    // y is the line offset mapped to root coordinates minus the
                                    // container's root top, so it is measured from the top of the
                                    // container.
                                    val y = coordinates.localToRoot(
                                        Offset(0f, lineTop - (layout.getLineTop(lineCount - 1) - paragraph.getLineHeight(lineCount - 1)))
                                    ).y - container.localToRoot(Offset.Zero).y
                                    position = Pair(y, container.size.height.toFloat())
                                }
                            }
                        }
                    }
                    if (position != null) {
                        val (offsetY, viewportHeight) = position
                        // It scrolls only when the sentence lies outside 8% to 62% of the viewport
                        // height, and then moves it to 24%. With a height of 1000 and an offsetY
                        // of 700, 700 > 620, so it scrolls by 460.
                        if (offsetY < 0.08f * viewportHeight || offsetY > 0.62f * viewportHeight) {
                            (third as ScrollableState).animateScrollBy(
                                offsetY - viewportHeight * 0.24f,
                                tween(durationMillis = 520, easing = FastOutSlowInEasing)
                            )
                        }
                    }
                }
            }
            4 -> {
                // once the exit transition has finished, ask whether the content should be disposed
                val shouldDispose = if (value as Boolean) {
                    val block = (third as State<*>).value as (Any?, Any?) -> Boolean
                    val transition = second as Transition<*>
                    block(transition.currentState, transition.targetState)
                } else {
                    false
                }
                (first as ProduceStateScope<Boolean>).value = shouldDispose
            }
            5 -> {
                // 多场景岛：根据语音/Orb状态动态 增/删 岛
                val (voiceActive, orbExpanded) = value as Pair<Boolean, Boolean>
                val voiceSpec = second as ListItemSpec
                val manager = first as IslandManager
                // When voice is active, each missing island is shown. The voice island is expanded
                // when the orb is expanded, or otherwise reset to the orb capsule if it is the
                // current state.
                if (voiceActive) {
                    if (!IslandManager.hasIsland("voice"))
                        manager.showIsland(voiceSpec)
                    if (!IslandManager.hasIsland("voice-orb"))
                        manager.showIsland(third as ListItemSpec)
                    if (orbExpanded) IslandManager.expandIsland("voice")
                    else if (IslandManager.state.value == "voice") IslandManager.resetToOrbCapsule(IslandStateUpdate(7))
                } else {
                    // When voice is inactive, the orb island is always dismissed. The voice island
                    // is shown and expanded only if the orb is expanded, and dismissed otherwise.
                    IslandManager.dismissIslandOrb("voice-orb")
                    if (orbExpanded) {
                        if (!IslandManager.hasIsland("voice"))
                            manager.showIsland(voiceSpec)
                        IslandManager.expandIsland("voice")
                    } else IslandManager.dismissIslandOrb("voice")
                }
            }
            6 -> {
                // track the active hover/focus/drag interactions and animate towards the latest one
                val interaction = value as Interaction
                val list = first as ArrayList<Interaction>
                // Each end or stop removes its matching start, so the list holds only interactions
                // still in progress, in the order they started.
                when (interaction) {
                    is HoverInteraction.Enter -> list.add(interaction)
                    is HoverInteraction.Exit -> list.remove(interaction.enter)
                    is FocusInteraction.Focus -> list.add(interaction)
                    is FocusInteraction.Unfocus -> list.remove(interaction.focus)
                    is DragInteraction.Start -> list.add(interaction)
                    is DragInteraction.Stop -> list.remove(interaction.start)
                    is DragInteraction.Cancel -> list.remove(interaction.start)
                }
                // latest is null when no interaction is active. A new animation coroutine is
                // launched on every emit.
                val latest = list.lastOrNull()
                val highlight = third as HighlightState
                (second as CoroutineScope).launch { highlight.animateTo(latest) }
            }
            else -> {
                // cancel the job started for the previous value, then start one for this value
                val previousJob = second as Ref.ObjectRef<Job?>
                val job = previousJob.element
                // join waits for the cancelled job to finish before the next transform starts, so
                // transforms from this collector never overlap.
                if (job != null) {
                    job.cancel(LatestCancelledException())
                    job.join()
                }
                val scope = first as CoroutineScope
                val transform = third as suspend (Any?) -> Unit
                // UNDISPATCHED runs the transform on the emitting thread until its first
                // suspension, before emit returns.
                previousJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { transform(value) }
            }
        }
    }
}
