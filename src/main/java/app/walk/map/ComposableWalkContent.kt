/*
 * Draws one of two pieces of a walk display, picked by variant. One is a bold white elapsed-time
 * number from WalkIsland.formatElapsed. The other is a panel with the walk title, a subtitle that
 * depends on phase and free, an optional progress bar, cells for distance, steps and pace per
 * kilometre, and two buttons given the texts Open map and End. Both branches read only the
 * nullable state and the startTimeMillis fixed at construction, and the panel falls back to values
 * such as "Walk", 0.0 metres and a dash when state is null. Every layout node in the panel follows
 * the same order of calls: start a reusable node, create or reuse it, write its values through an
 * updater, then add children; endNode closes the most recently opened node, which decides what is
 * nested where.
 */
package app.walk.map

import androidx.compose.runtime.Composer
import compat.compose.kt.ComposablesKt
import compat.compose.Updater
import app.island.IslandColors
import app.island.islandBar
import compat.island.IslandCalls.islandButton
import compat.island.IslandCalls.islandNumber
import app.json2.ClearFocusAction
import e0.p0_2
import e0.s0
import compat.compose.kt.u3_2
import java.util.Locale
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.foundation.layout.fillMaxWidth

// variant 0 draws the elapsed-time number, any other value draws the full walk panel
class ComposableWalkContent(val state: WalkState?, val startTimeMillis: Long, val variant: Int) : Function2<Composer, Int, Unit> {
    /**
     * The composer passes change bits in intValue, and each branch looks only at its two lowest
     * bits to decide whether the whole body can be skipped.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        when (variant) {
            0 -> {
                // Low bits equal to binary 10 while the composer is skipping mean nothing here
                // needs redrawing, so the previous output is kept. For example, intValue 6 gives 6
                // and 3 = 2 and skips, while intValue 1 gives 1 and goes on to compose.
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace events are emitted only while a trace is being recorded, and the end
                    // call below is guarded the same way so each start gets exactly one end.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -162551113,
                            intValue,
                            -1,
                            "global.tar.greatsage.ui.screens.walk.ComposableSingletons\$WalkIslandKt.lambda-4.<anonymous>.<anonymous> (WalkIsland.kt:113)"
                        )
                    }
                    // Shows the text that WalkIsland.formatElapsed builds from the state, which
                    // may be null, and the start time given at construction, in white and bold.
                    islandNumber(
                        WalkIsland.formatElapsed(WalkIsland.INSTANCE, state, startTimeMillis),
                        IslandColors.White,
                        E.n_2.W(26),
                        androidx.compose.ui.text.font.FontWeight.Bold,
                        composer,
                        3456,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                // Uses the same skip test as the number branch; when it holds, none of the panel
                // is recomposed.
                if ((intValue and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            86727288,
                            intValue,
                            -1,
                            "global.tar.greatsage.ui.screens.walk.ComposableSingletons\$WalkIslandKt.lambda-4.<anonymous>.<anonymous> (WalkIsland.kt:115)"
                        )
                    }
                    val modifier2 =
                        androidx.compose.foundation.layout.a_2.p(androidx.compose.ui.Modifier.fillMaxWidth(1f), 0f, 8f, 0f, 0f, 13)
                    val arrangementH = e0.m_2.h(10f)
                    val alignment = androidx.compose.ui.Alignment.Start
                    val composableC = e0.y_2.a(
                        arrangementH,
                        alignment,
                        composer,
                        6
                    )
                    // The key hash and the composition locals are read before the node is started,
                    // because the updater steps below write them into that node.
                    val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val modifierC = z0.a_2.d(composer, modifier2)
                    val companion = X0.j_2.b
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // A node is created with the factory in companion only while the composer is
                    // inserting, on first composition. On later passes the existing node is reused
                    // through useNode, so it survives recomposition.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(companion)
                    } else {
                        composer.useNode()
                    }
                    // The updater writes composableC, the composition local map and, further down,
                    // modifierC into the node just started, each paired with its own X0.j_2 value.
                    val updaterConstructor_impl = Updater.constructor_impl(composer)
                    Updater.set_impl_2(
                        updaterConstructor_impl,
                        composableC,
                        X0.j_2.f
                    )
                    Updater.set_impl_2(
                        updaterConstructor_impl,
                        compositionLocalMap,
                        X0.j_2.e
                    )
                    val function2 = X0.j_2.g
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so a recomposition with an unchanged hash
                    // does not pass it to L0.L_2.u again.
                    if (updaterConstructor_impl.inserting ||
                        updaterConstructor_impl.rememberedValue() != currentCompositeKeyHash
                    ) {
                        L0.L_2.u(
                            currentCompositeKeyHash,
                            updaterConstructor_impl,
                            currentCompositeKeyHash,
                            function2
                        )
                    }
                    Updater.set_impl_2(
                        updaterConstructor_impl,
                        modifierC,
                        X0.j_2.d
                    )

                    // capitalize only the first character; an empty title stays empty
                    val columnLayout: String = state?.title?.let {
                        // A title such as "evening walk" becomes "Evening walk". A null state or
                        // null title falls back to "Walk", and Locale.ROOT keeps the upper-casing
                        // independent of the device language.
                        if (it.length > 0) it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1) else it
                    } ?: "Walk"
                    // A second node is opened inside the first for the title and subtitle; the
                    // first endNode below closes it.
                    val composableC2 =
                        e0.y_2.a(androidx.compose.foundation.layout.Arrangement.Top, alignment, composer, 0)
                    val currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifierC2 = z0.a_2.d(composer, androidx.compose.ui.Modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(companion)
                    } else {
                        composer.useNode()
                    }
                    // Passes the same two value-and-setter pairs that the outer node sets with
                    // separate Updater.set_impl_2 calls, and the returned updater handles the hash
                    // and modifier steps that follow.
                    val updaterConstructor_impl2 = app.text2.Strings.setUpNode(
                        composer,
                        composableC2,
                        X0.j_2.f,
                        compositionLocalMap2,
                        X0.j_2.e
                    )
                    val function22 = X0.j_2.g
                    if (updaterConstructor_impl2.inserting ||
                        updaterConstructor_impl2.rememberedValue() != currentCompositeKeyHash2
                    ) {
                        L0.L_2.u(
                            currentCompositeKeyHash2,
                            updaterConstructor_impl2,
                            currentCompositeKeyHash2,
                            function22
                        )
                    }
                    Updater.set_impl_2(
                        updaterConstructor_impl2,
                        modifierC2,
                        X0.j_2.d
                    )
                    // The title line gets the capitalized text in white with SemiBold weight.
                    u3_2.b(
                        columnLayout,
                        null,
                        IslandColors.White,
                        E.n_2.V(16.5),
                        null,
                        androidx.compose.ui.text.font.FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        3120,
                        120786
                    )
                    // The subtitle picks one of three texts, and the Judging phase is checked
                    // before free. A free walk shows its start clock. Anything else, a null state
                    // included, shows when it counts; for a null state that is "Walking · counts
                    // at " followed by an empty string.
                    u3_2.b(
                        if (state?.phase == WalkPhase.Judging) {
                            "Counting the route"
                        } else if (state?.free == true) {
                            // The state?.free == true test above has already proven state
                            // non-null, so plain member access is used here.
                            val walking = if (state.isRunMode) "Running" else "Walking"
                            walking + " · since " + WalkQuestManager.formatClock(
                                state.startedAt
                            )
                        } else {
                            val walking2 = if (state?.isRunMode == true) "Running" else "Walking"
                            walking2 + " · counts at " + if (state != null) {
                                // The counting time is the start plus the duration: startedAt
                                // 1,000,000 ms and durationMillis 1,800,000 ms give formatClock
                                // 2,800,000.
                                WalkQuestManager.formatClock(state.durationMillis + state.startedAt)
                            } else {
                                ""
                            }
                        },
                        null,
                        WalkIsland.defaultDuration,
                        E.n_2.V(12.5),
                        null,
                        androidx.compose.ui.text.font.FontWeight.Medium,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        3072,
                        122834
                    )
                    // Closes the title and subtitle node, so the progress bar and everything after
                    // it belong to the outer node.
                    composer.endNode()

                    // The bar is conditional, so it sits in its own replace group; appearing or
                    // disappearing then does not shift the slots of what follows.
                    composer.startReplaceGroup(1254090763)
                    // a free walk shows no progress bar until it has a duration
                    if (state == null || !state.free || state.durationMillis > 0L) {
                        // Progress comes from the state's own fraction at the captured start time;
                        // without a state the bar gets 0f.
                        val progress: Float = if (state != null) {
                            state.progressFraction(startTimeMillis)
                        } else {
                            0f
                        }
                        islandBar(
                            progress,
                            WalkIsland.defaultDuration,
                            null,
                            7,
                            composer,
                            3072
                        )
                    }
                    composer.endReplaceGroup()

                    val alignment2 = androidx.compose.ui.Alignment.Top
                    // A third node holds the three stat cells and is closed right after the pace
                    // cell.
                    val composableC3 =
                        p0_2.b(androidx.compose.foundation.layout.Arrangement.Start, alignment2, composer, 0)
                    val currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap3 = composer.currentCompositionLocalMap
                    val modifierC3 = z0.a_2.d(composer, androidx.compose.foundation.layout.a_2.n(
                            0.0f, 2f, 1,
                            androidx.compose.ui.Modifier.fillMaxWidth(
                                1f
                            )
                        )
                    )
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(companion)
                    } else {
                        composer.useNode()
                    }
                    val updaterConstructor_impl3 = app.text2.Strings.setUpNode(
                        composer,
                        composableC3,
                        X0.j_2.f,
                        compositionLocalMap3,
                        X0.j_2.e
                    )
                    val function23 = X0.j_2.g
                    if (updaterConstructor_impl3.inserting ||
                        updaterConstructor_impl3.rememberedValue() != currentCompositeKeyHash3
                    ) {
                        L0.L_2.u(
                            currentCompositeKeyHash3,
                            updaterConstructor_impl3,
                            currentCompositeKeyHash3,
                            function23
                        )
                    }
                    Updater.set_impl_2(
                        updaterConstructor_impl3,
                        modifierC3,
                        X0.j_2.d
                    )
                    // Distance falls back to 0.0 metres when there is no state, before
                    // formatKilometers formats it.
                    WalkIsland.statCell(
                        WalkQuestManager.formatKilometers(
                            state?.distanceM ?: 0.0
                        ), "KM", s0.a.a(
                            androidx.compose.ui.Modifier, 1f, true
                        ),
                        composer,
                        48
                    )
                    // Steps use "%,d" with Locale.US, so 12345 shows as "12,345" on any device;
                    // zero or missing steps show a dash instead of 0.
                    WalkIsland.statCell(
                        if ((state?.steps ?: 0) > 0) String.format(
                            Locale.US,
                            "%,d",
                            state?.steps
                        ) else "–", "STEPS", s0.a.a(
                            androidx.compose.ui.Modifier, 1f, true
                        ),
                        composer,
                        48
                    )
                    // Pace is seconds per kilometre and is computed only from 120 m on. For
                    // example, 600,000 ms elapsed over 1,500 m gives 600 / 1.5 = 400, and toInt
                    // drops any fraction. Below 120 m or without a state, 0 is passed to
                    // formatPace.
                    val pace = if (state != null && state.distanceM >= 120.0) {
                        (state.elapsedMillis(
                            startTimeMillis
                        ) / 1000.0 / (state.distanceM / 1000.0)).toInt()
                    } else {
                        0
                    }
                    WalkIsland.statCell(
                        WalkQuestManager.formatPace(pace), "PER KM", s0.a.a(
                            androidx.compose.ui.Modifier, 1f, true
                        ),
                        composer,
                        48
                    )
                    composer.endNode()
                    // The last node holds the Open map and End buttons.
                    val composableC4 = p0_2.b(
                        e0.m_2.h(8f),
                        alignment2,
                        composer,
                        6
                    )
                    val currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    val compositionLocalMap4 = composer.currentCompositionLocalMap
                    val modifierC4 = z0.a_2.d(composer, androidx.compose.ui.Modifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(companion)
                    } else {
                        composer.useNode()
                    }
                    val updaterConstructor_impl4 = app.text2.Strings.setUpNode(
                        composer,
                        composableC4,
                        X0.j_2.f,
                        compositionLocalMap4,
                        X0.j_2.e
                    )
                    val function24 = X0.j_2.g
                    if (updaterConstructor_impl4.inserting ||
                        updaterConstructor_impl4.rememberedValue() != currentCompositeKeyHash4
                    ) {
                        L0.L_2.u(
                            currentCompositeKeyHash4,
                            updaterConstructor_impl4,
                            currentCompositeKeyHash4,
                            function24
                        )
                    }
                    Updater.set_impl_2(
                        updaterConstructor_impl4,
                        modifierC4,
                        X0.j_2.d
                    )
                    val textModifier = s0.a.a(androidx.compose.ui.Modifier, 1f, true)
                    // Each button's callback is remembered. ClearFocusAction is built on the first
                    // composition, stored in the slot and returned unchanged afterwards, so the
                    // button gets the same instance on every recomposition.
                    composer.startReplaceGroup(892652767)
                    var cVar = composer.rememberedValue()
                    if (cVar == Composer.Empty) {
                        cVar = ClearFocusAction(8)
                        composer.updateRememberedValue(cVar)
                    }
                    val onOpenMap = cVar as () -> Unit
                    composer.endReplaceGroup()
                    islandButton(
                        "Open map",
                        0L,
                        0L,
                        textModifier,
                        onOpenMap,
                        composer,
                        24582,
                        6
                    )
                    val c = G0.v_2.c(IslandColors.Gold, 0.28f)
                    val e = G0.S.e(4294928737L)
                    val textModifier2 = s0.a.a(androidx.compose.ui.Modifier, 1f, true)
                    // The same remember pattern runs in its own replace group with a different
                    // key, so the two stored callbacks never share a slot.
                    composer.startReplaceGroup(892659481)
                    var objRememberedValue = composer.rememberedValue()
                    if (objRememberedValue == Composer.Empty) {
                        objRememberedValue = ClearFocusAction(9)
                        composer.updateRememberedValue(objRememberedValue)
                    }
                    val onEnd = objRememberedValue as () -> Unit
                    composer.endReplaceGroup()
                    // Unlike Open map, the End button passes c and e instead of 0L as its second
                    // and third arguments.
                    islandButton(
                        "End",
                        c,
                        e,
                        textModifier2,
                        onEnd,
                        composer,
                        24966,
                        0
                    )
                    if (q0.i_2.u(composer)) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
