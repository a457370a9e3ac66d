/*
 * Holds six scoped composable content blocks behind one Function3, and the kind field fixed at
 * construction chooses which body runs. Each typed constructor sets kind and stores its arguments
 * in first, second, third and amount; the general constructor lets the caller pick kind 0 or 2.
 * Compose calls invoke with a receiver scope, the Composer and the packed change flags. The chosen
 * branch then either skips to its group end or emits its UI, and it returns Unit. The branches
 * build a glass modal panel, an engine-room page of seven cards fed from a JSON snapshot, an
 * evolution hero item, a scroll box with edge fades, a ladder of title rungs, and a page with a
 * header, intro text and a worry-time card.
 */
package app.chart;

import app.dashboard.EvolutionProgress;
import app.pledge.StateSetterAction;
import app.scene2.SceneRenderer3;
import app.ui.evolution.EvolutionSheet;
import app.ui.evolution.HeroComposables;
import app.ui.evolution.OverlayCanvasLambda;
import app.ui.evolution.TitleRung;
import app.ui.kit.PieceUtils;
import app.worry.KugiriScreenKt;
import app.worry.WorryState;
import app.worry.WorryTimeKt;
import app.ui.components2.ThinkingOrbsKt;
import app.ui.screens3.BookCoverPainter;
import app.ui.screens3.EngineRoomScreenKt;
import app.ui.screens3.LayerConfigLambda;
import app.ui.screens3.ScreenLambda4;
import app.ui.screens3.SectionContentLambda;
import app.ui.screens3.ToolCardContent;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;

import androidx.compose.foundation.ScrollState;
import Z.v0_2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import app.text2.Strings;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Implements the three-argument function contract Compose uses for scoped content: receiver scope,
 * Composer, and an int of change flags, returning Unit. One instance serves one kind only, and its
 * fields are final, so a different body needs a new instance.
 */
public final class SceneContentLambda implements kotlin.jvm.functions.Function3 {

    /**
     * First captured value; its type depends on kind: a Modifier for kinds 0 and 3, PaddingValues
     * for kind 1, the EvolutionSheet for kind 2, the rung list for kind 4, and the Function0
     * handed to the worry card in the default branch.
     */
    public final Object first;
    /**
     * Selects the branch in invoke. The typed constructors set 1, 3, 4 or 5; any value outside 0
     * to 4 runs the default branch, which is how kind 5 lands there.
     */
    public final int kind;
    /**
     * Numeric parameter read differently per kind: the column spacing given to e0.m_2.h in kind 0,
     * a value passed to the engine lookup helper in kind 1, the hero value in kind 2, the fade
     * size in kind 3, the progress toward the next rung in kind 4, and a spacer height in the
     * default branch.
     */
    public final float amount;
    /**
     * Second captured value: the Alignment for kind 0, the unreachable-server flag state for kind
     * 1, the ScrollState for kind 3, the current rung for kind 4 and the WorryState holder for the
     * default branch. The kind 2 body never reads it.
     */
    public final Object second;
    /**
     * Third captured value: the content lambda for kinds 0 and 3, the engine JSON state for kind
     * 1, the shown-flag State for kind 2, the next rung for kind 4, and the state that the
     * remembered setter action writes in the default branch.
     */
    public final Object third;

    /**
     * General constructor: the caller picks kind, so the objects passed must match that branch's
     * casts. Kind 0 expects a z0.q_2, a z0.d_2 and a ComposableLambda. Kind 2 expects an
     * EvolutionSheet, the page's IslandScene and a State holding a Boolean. A mismatch throws
     * ClassCastException the first time the body runs.
     */
    public SceneContentLambda(Object obj, Object obj2, float f2, Object obj3, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.amount = f2;
        this.third = obj3;
    }

    /**
     * Builds the default-branch page. function0 goes to the worry card, mutableState supplies the
     * WorryState, and mutableState2 is handed to the setter action; f2 is the spacer height below
     * the page header.
     */
    public SceneContentLambda(float f2, kotlin.jvm.functions.Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.kind = 5;
        this.amount = f2;
        this.first = function0;
        this.second = mutableState;
        this.third = mutableState2;
    }

    /**
     * Builds the engine page (kind 1). paddingValues adds to the top and bottom content padding,
     * mutableState must hold a Boolean unreachable flag, and mutableState2 must hold the engine
     * JsonObject or null.
     */
    public SceneContentLambda(androidx.compose.foundation.layout.PaddingValues paddingValues, float f2, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.first = paddingValues;
        this.amount = f2;
        this.second = mutableState;
        this.third = mutableState2;
    }

    /**
     * Builds the rung ladder (kind 4). Rungs are compared to titleRung and titleRung2 with equals
     * to mark the current and next rung; f2 is the progress drawn only on the next rung's mark.
     */
    public SceneContentLambda(ArrayList list, TitleRung titleRung, TitleRung titleRung2, float f2) {
        this.kind = 4;
        this.first = list;
        this.second = titleRung;
        this.third = titleRung2;
        this.amount = f2;
    }

    /**
     * Builds the edge-faded scroll box (kind 3). The modifier is not applied to the box itself: it
     * is passed to composableLambda as that lambda's first argument, and f2 sizes the fades.
     */
    public SceneContentLambda(ScrollState scrollState, float f2, ComposableLambda composableLambda, androidx.compose.ui.Modifier modifier) {
        this.kind = 3;
        this.second = scrollState;
        this.amount = f2;
        this.third = composableLambda;
        this.first = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case casts p1 to the receiver scope its body expects, so an instance must only be
        // used where that scope is supplied; a wrong scope type fails with ClassCastException
        // before any UI is emitted.
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.layout.BoxScope veilScope = (androidx.compose.foundation.layout.BoxScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(veilScope, "$this$Veil");
                // When the receiver's two flag bits (mask 6) are still zero, the composer is
                // asked: 4 is added if the scope object changed since the last composition, 2 if
                // it did not. Starting from 0 with an unchanged scope, changed becomes 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(veilScope) ? 4 : 2;
                }
                // The same Unit serves as the pointerInput key further down and as the branch's
                // return value.
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                // Mask 0x13 keeps bits 0, 1 and 4. The panel is skipped only when the result is 18
                // (bits 1 and 4 set, bit 0 clear) and the composer is skipping; a flags value of 2
                // alone masks to 2 and does not skip.
                if ((changed & 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1755807704, changed, -1, "global.tar.greatsage.ui.foundation.GlassModal.<anonymous> (Veil.kt:70)");
                    }
                    // The panel is placed inside the veil with the captured Modifier and Alignment
                    // and stretched to full width. It is then inset for the status bar, the
                    // keyboard and the navigation bar in that order, and the ChartDefaults bottom
                    // padding and the a_2.m values are added last.
                    androidx.compose.ui.Modifier panelModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.navigationBarsPadding(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.imePadding(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(veilScope.align((androidx.compose.ui.Modifier) this.first, (androidx.compose.ui.Alignment) this.second), 1.0F)))), 0.0F, 0.0F, 0.0F, ChartDefaults.bottomPadding, 7), 14, 12);
                    SectionLabel tier = SectionLabel.Hero;
                    // The Hero tier is used twice, for the glass look here and for its padding on
                    // the content modifier, so changing the tier moves both together.
                    androidx.compose.ui.Modifier glassModifier = PieceUtils.glassModifier(panelModifier, tier, composer, 48);
                    composer.startReplaceGroup(-408565869);
                    // The pointer handler is remembered once for this slot; since pointerInput is
                    // keyed on Unit, recomposition does not restart its coroutine.
                    Object rememberedBlock = composer.rememberedValue();
                    if (rememberedBlock == Composer.Companion.getEmpty()) {
                        rememberedBlock = new ModalPointerLambda(2, null);
                        composer.updateRememberedValue(rememberedBlock);
                    }
                    kotlin.jvm.functions.Function2 pointerBlock = (kotlin.jvm.functions.Function2) rememberedBlock;
                    composer.endReplaceGroup();
                    // Chain order is glass, pointer input, B.f_2.O0 with a freshly remembered
                    // scroll state, then the tier padding. The scroll state belongs to this panel
                    // alone and is not shared with any other branch.
                    androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.a_2.l(B.f_2.O0(SuspendingPointerInputFilterKt.pointerInput(glassModifier, unit, pointerBlock), app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14), tier.padding);
                    androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                    // amount sets the column's arrangement through e0.m_2.h, and children are
                    // start-aligned.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(this.amount), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    // Emits the column as a layout node by hand: read the composite key hash and
                    // current locals, materialize the modifier, then start a reusable node and
                    // either create it on first composition or reuse the existing one.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, contentModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    // A null applier means the block is running outside a UI composition;
                    // invalidApplier reports that instead of building a node.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are written in a fixed order: measure policy, composition
                    // locals, key hash, then modifier.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while the node is being inserted or when the
                    // stored hash differs from the current one.
                    if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
                    ((ComposableLambda) this.third).invoke(columnScope, composer, 6);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unit;
            }
            case 1: {
                androidx.compose.foundation.layout.BoxScope sceneHostScope = (androidx.compose.foundation.layout.BoxScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sceneHostScope, "$this$SceneHost");
                // Here the mask is 0x11 (bits 0 and 4), and only the value 16 together with a
                // skipping composer skips the page. Unlike the modal branch, the receiver is never
                // checked with composer.changed.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-379764975, changed, -1, "global.tar.greatsage.ui.screens.EngineRoomScreen.<anonymous> (EngineRoomScreen.kt:94)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // A full-size background box with a three-stop brush at 0.4, 0.58 and 1.0 is
                    // emitted first, before the content column, and it reuses the same fillMaxSize
                    // modifier as the column.
                    e0.r_2.a(androidx.compose.foundation.BackgroundKt.background(fillMaxSize, G0.P_2.p(new kotlin.Pair[]{new kotlin.Pair(Float.valueOf(0.4F), G0.v_2.a(G0.v_2.g)), new kotlin.Pair(Float.valueOf(0.58F), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.42F))), new kotlin.Pair(Float.valueOf(1.0F), G0.v_2.a(G0.v_2.c(G0.v_2.b, 0.64F)))}, 0.0F, 0.0F, 14), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 6);
                    androidx.compose.ui.Modifier scrollModifier = B.f_2.O0(fillMaxSize, app.ui.screens2.ScreenComposables.rememberScrollState(0, 0, 1, composer), 14);
                    androidx.compose.foundation.layout.PaddingValues insets = (androidx.compose.foundation.layout.PaddingValues) this.first;
                    // Content gets 18 on each side, and the system insets plus a margin
                    // vertically: a top inset of 24 and a bottom inset of 48 give the column 40 on
                    // top and 60 at the bottom.
                    androidx.compose.ui.Modifier contentModifier = androidx.compose.foundation.layout.a_2.o(scrollModifier, 18, compat.compose.DrawScopes.paddingTop(insets) + 16, 18, compat.compose.DrawScopes.paddingBottom(insets) + 12);
                    // Children of the content column are spaced by 12 and start-aligned.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(e0.m_2.h(12), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, contentModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // Same node steps as the modal panel: policy, locals, key hash when new or
                    // changed, then modifier.
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    // This replace group is closed on both paths of the engine null check, so the
                    // group stack stays balanced whether or not cards are drawn.
                    composer.startReplaceGroup(627075891);
                    // Subtitle choice: unreachable with no engine gives the server error text, and
                    // no engine while reachable gives the loading text. Any engine present gives
                    // the read-only prefix, combined by v0_2.j with the formatted 'at' field, even
                    // while unreachable is true.
                    boolean unreachable = (Boolean) ((MutableState) this.second).getValue();
                    MutableState engineState = (MutableState) this.third;
                    PieceUtils.PageHeader(unreachable && (kotlinx.serialization.json.JsonObject) engineState.getValue() == null ? "Can't reach the server" : (kotlinx.serialization.json.JsonObject) engineState.getValue() == null ? "Reading the engine…" : v0_2.j("The ship · read only · ", EngineRoomScreenKt.formatTimestamp(EngineRoomScreenKt.getJsonString((kotlinx.serialization.json.JsonObject) engineState.getValue(), "at"), false)), "Engine Room", null, null, composer, 48, 12);
                    // The engine object is whatever this helper returns when given the modifier
                    // companion, amount and engineState; a null result leaves the page with only
                    // its header.
                    kotlinx.serialization.json.JsonObject engine = (kotlinx.serialization.json.JsonObject) com.google.mediapipe.tasks.components.containers.a_2.k(modifierCompanion, this.amount, composer, 0, engineState);
                    if (engine != null) {
                        kotlinx.serialization.json.JsonObject server = EngineRoomScreenKt.getJsonObject(engine, "server");
                        kotlinx.serialization.json.JsonObject host = EngineRoomScreenKt.getJsonObject(engine, "host");
                        kotlinx.serialization.json.JsonObject tools = EngineRoomScreenKt.getJsonObject(engine, "tools");
                        // All bugs, open or not, are kept for the bug card and its content; only
                        // openBugs feeds the alert count.
                        List bugs = EngineRoomScreenKt.getJsonObjectArray(engine, "bugs");
                        ArrayList openBugs = new ArrayList();
                        // A bug counts as open only when its status string equals 'open' exactly,
                        // so 'Open' or an empty status does not count.
                        for (Object bug : bugs) {
                            if (EngineRoomScreenKt.getJsonString((kotlinx.serialization.json.JsonObject) bug, "status").equals("open")) {
                                openBugs.add(bug);
                            }
                        }
                        List devices = EngineRoomScreenKt.getJsonObjectArray(engine, "devices");
                        ArrayList devicesBehind = new ArrayList();
                        for (Object deviceItem : devices) {
                            kotlinx.serialization.json.JsonObject device = (kotlinx.serialization.json.JsonObject) deviceItem;
                            // A device is behind when it reports a non-empty latest that differs
                            // from its version: version 1.2 with latest 1.3 is behind, and any
                            // version with an empty latest is not.
                            if (EngineRoomScreenKt.getJsonString(device, "latest").length() > 0 && !EngineRoomScreenKt.getJsonString(device, "version").equals(EngineRoomScreenKt.getJsonString(device, "latest"))) {
                                devicesBehind.add(deviceItem);
                            }
                        }
                        // A balance below 5 counts as low; a balance without an amount never does.
                        List balances = EngineRoomScreenKt.getJsonObjectArray(engine, "balances");
                        // With amounts 12 and 3.5, the loop sets balanceLow at the second entry
                        // and stops there.
                        boolean balanceLow = false;
                        for (Object balance : balances) {
                            Double balanceAmount = EngineRoomScreenKt.getJsonDouble((kotlinx.serialization.json.JsonObject) balance, "amount");
                            if ((balanceAmount != null ? balanceAmount.doubleValue() : 99.0d) < 5.0d) {
                                balanceLow = true;
                                break;
                            }
                        }
                        // Alerts keep a fixed order: bugs, devices, balance. With one open bug and
                        // three devices behind, the list is '1 open bug', '3 devices behind'; two
                        // bugs would read '2 open bugs'.
                        java.util.List alerts = kotlin.collections.CollectionsKt.createListBuilder();
                        if (!openBugs.isEmpty()) {
                            alerts.add(openBugs.size() + " open bug" + (openBugs.size() == 1 ? "" : "s"));
                        }
                        if (!devicesBehind.isEmpty()) {
                            alerts.add(devicesBehind.size() + " device" + (devicesBehind.size() == 1 ? "" : "s") + " behind");
                        }
                        if (balanceLow) {
                            alerts.add("balance low");
                        }
                        java.util.List alertList = kotlin.collections.CollectionsKt.build(alerts);
                        Double memTotal = EngineRoomScreenKt.getJsonDouble(host, "memTotalMB");
                        // Missing memory figures count as 0 in the difference, but the divisor
                        // defaults to 1 and is raised to at least 1, so it can never be zero. With
                        // total 8000 and free 2000 the ratio is 6000 / 8000 = 0.75; with no total
                        // and free 500 it is -500, which is clamped to 0 later.
                        double memTotalValue = memTotal != null ? memTotal.doubleValue() : 0.0d;
                        Double memFree = EngineRoomScreenKt.getJsonDouble(host, "memFreeMB");
                        double memUsed = memTotalValue - (memFree != null ? memFree.doubleValue() : 0.0d);
                        Double memTotalDivisor = EngineRoomScreenKt.getJsonDouble(host, "memTotalMB");
                        double memUsedRatio = memUsed / kotlin.ranges.RangesKt.coerceAtLeast(memTotalDivisor != null ? memTotalDivisor.doubleValue() : 1.0d, 1.0d);
                        composer.startReplaceGroup(1682827085);
                        // The seven SceneRenderer3 cards are created once, with indices 0 to 6,
                        // and kept across recompositions; every pass afterwards overwrites their
                        // fields in place instead of building new cards.
                        Object rememberedCards = composer.rememberedValue();
                        if (rememberedCards == Composer.Companion.getEmpty()) {
                            ArrayList newCards = new ArrayList(7);
                            rememberedCards = newCards;
                            for (int cardIndex = 0; cardIndex < 7; cardIndex++) {
                                newCards.add(new SceneRenderer3(cardIndex));
                            }
                            composer.updateRememberedValue(rememberedCards);
                        }
                        List cards = (List) rememberedCards;
                        composer.endReplaceGroup();
                        ((SceneRenderer3) cards.get(0)).allWell = alertList.isEmpty();
                        SceneRenderer3 loadCard = (SceneRenderer3) cards.get(1);
                        kotlinx.serialization.json.JsonElement load = host != null ? (kotlinx.serialization.json.JsonElement) host.get("load") : null;
                        kotlinx.serialization.json.JsonArray loadArray = load instanceof kotlinx.serialization.json.JsonArray ? (kotlinx.serialization.json.JsonArray) load : null;
                        kotlinx.serialization.json.JsonElement firstLoad;
                        String loadText;
                        Double parsedLoad;
                        double loadAverage;
                        // The load figure is the first element of host.load parsed as a double. A
                        // missing host, a non-array load, an empty array or unparseable text all
                        // give 0, and a first element that is itself an array or object makes
                        // getJsonPrimitive throw.
                        if (loadArray != null && (firstLoad = (kotlinx.serialization.json.JsonElement) kotlin.collections.CollectionsKt.firstOrNull(loadArray)) != null
                                && (loadText = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(firstLoad).getContent()) != null && (parsedLoad = kotlin.text.StringsKt.toDoubleOrNull(loadText)) != null) {
                            loadAverage = parsedLoad;
                        } else {
                            loadAverage = 0.0d;
                        }
                        // Load is divided by 4 and clamped to 0..1: 2.0 gives 0.5 and 6.0 gives 1.
                        loadCard.offset = kotlin.ranges.RangesKt.coerceIn(loadAverage / 4.0d, 0.0d, 1.0d);
                        SceneRenderer3 rssCard = (SceneRenderer3) cards.get(1);
                        Double rss = EngineRoomScreenKt.getJsonDouble(server, "rssMB");
                        // Resident memory is divided by 1024 and clamped: 512 gives 0.5, anything
                        // above 1024 gives 1, and a missing value gives 0.
                        rssCard.offset2 = kotlin.ranges.RangesKt.coerceIn((rss != null ? rss.doubleValue() : 0.0d) / 1024.0d, 0.0d, 1.0d);
                        ((SceneRenderer3) cards.get(1)).amount = kotlin.ranges.RangesKt.coerceIn(memUsedRatio, 0.0d, 1.0d);
                        SceneRenderer3 diskCard = (SceneRenderer3) cards.get(1);
                        Double diskFree = EngineRoomScreenKt.getJsonDouble(host, "diskFreeGB");
                        // Free disk is divided by 100 and clamped: 40 gives 0.4, and a missing
                        // value gives 0.
                        diskCard.selectedIndex = kotlin.ranges.RangesKt.coerceIn((diskFree != null ? diskFree.doubleValue() : 0.0d) / 100.0d, 0.0d, 1.0d);
                        SceneRenderer3 deviceCard = (SceneRenderer3) cards.get(2);
                        ArrayList deviceSlots = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(devices, 10));
                        // Slot value: source index (desktop, android, telegram, other), plus 10 when the device is behind.
                        for (Object deviceItem : devices) {
                            kotlinx.serialization.json.JsonObject device = (kotlinx.serialization.json.JsonObject) deviceItem;
                            String source = EngineRoomScreenKt.getJsonString(device, "source");
                            // Example: an android device that is behind gives 11, an up-to-date
                            // telegram device gives 2, and a source such as 'web' gives 3.
                            int sourceIndex = source.equals("desktop") ? 0 : source.equals("android") ? 1 : source.equals("telegram") ? 2 : 3;
                            deviceSlots.add(Integer.valueOf(sourceIndex + (EngineRoomScreenKt.getJsonString(device, "latest").length() > 0 && !EngineRoomScreenKt.getJsonString(device, "version").equals(EngineRoomScreenKt.getJsonString(device, "latest")) ? 10 : 0)));
                        }
                        deviceCard.getClass();
                        // The slot list follows the order of the devices array, with one entry per
                        // device.
                        deviceCard.slotState = deviceSlots;
                        SceneRenderer3 balanceCard = (SceneRenderer3) cards.get(3);
                        Iterable balanceItems = EngineRoomScreenKt.getJsonObjectArray(engine, "balances");
                        ArrayList balanceLevels = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(balanceItems, 10));
                        Iterator balanceIterator = balanceItems.iterator();
                        while (balanceIterator.hasNext()) {
                            Number balanceAmount = EngineRoomScreenKt.getJsonDouble((kotlinx.serialization.json.JsonObject) balanceIterator.next(), "amount");
                            // Each balance is divided by 20 and clamped: 5 gives 0.25 and 30 gives
                            // 1. A balance with no amount gets -1, a value no real amount can
                            // produce after clamping.
                            balanceLevels.add(Double.valueOf(balanceAmount != null ? kotlin.ranges.RangesKt.coerceIn(balanceAmount.doubleValue() / 20.0d, 0.0d, 1.0d) : -1.0d));
                        }
                        balanceCard.getClass();
                        balanceCard.slotValues = balanceLevels;
                        SceneRenderer3 balanceNamesCard = (SceneRenderer3) cards.get(3);
                        // Names are read from the same balances array in the same order, so index
                        // i of slotLabels and of slotValues refers to the same balance.
                        Iterable balanceNameItems = EngineRoomScreenKt.getJsonObjectArray(engine, "balances");
                        ArrayList balanceNames = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(balanceNameItems, 10));
                        Iterator balanceNameIterator = balanceNameItems.iterator();
                        while (balanceNameIterator.hasNext()) {
                            balanceNames.add(EngineRoomScreenKt.getJsonString((kotlinx.serialization.json.JsonObject) balanceNameIterator.next(), "name"));
                        }
                        balanceNamesCard.getClass();
                        balanceNamesCard.slotLabels = balanceNames;
                        SceneRenderer3 toolsTotalCard = (SceneRenderer3) cards.get(4);
                        Double toolsTotal = EngineRoomScreenKt.getJsonDouble(tools, "total");
                        // Tool counts are truncated to int, so 7.9 becomes 7; a null count gives
                        // 0.
                        toolsTotalCard.ageInDays = toolsTotal != null ? (int) toolsTotal.doubleValue() : 0;
                        SceneRenderer3 toolsFailedCard = (SceneRenderer3) cards.get(4);
                        Double toolsFailed = EngineRoomScreenKt.getJsonDouble(tools, "failed");
                        toolsFailedCard.furnaceIndex = toolsFailed != null ? (int) toolsFailed.doubleValue() : 0;
                        SceneRenderer3 bugCard = (SceneRenderer3) cards.get(5);
                        ArrayList bugOpenFlags = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bugs, 10));
                        Iterator bugIterator = bugs.iterator();
                        while (bugIterator.hasNext()) {
                            // One flag per bug, in array order, true only for status 'open';
                            // closed bugs stay in the list as false.
                            bugOpenFlags.add(Boolean.valueOf(EngineRoomScreenKt.getJsonString((kotlinx.serialization.json.JsonObject) bugIterator.next(), "status").equals("open")));
                        }
                        bugCard.getClass();
                        bugCard.levels = bugOpenFlags;
                        SceneRenderer3 changesCard = (SceneRenderer3) cards.get(6);
                        Iterable changes = EngineRoomScreenKt.getJsonObjectArray(engine, "changes");
                        ArrayList changeComponents = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(changes, 10));
                        Iterator changeIterator = changes.iterator();
                        while (changeIterator.hasNext()) {
                            String component = EngineRoomScreenKt.getJsonString((kotlinx.serialization.json.JsonObject) changeIterator.next(), "component");
                            // Each change maps its component to 1 for android, 2 for desktop and 0
                            // for anything else.
                            changeComponents.add(Integer.valueOf(component.equals("android") ? 1 : component.equals("desktop") ? 2 : 0));
                        }
                        changesCard.getClass();
                        changesCard.hours = changeComponents;
                        // Each card is drawn by Deck with its own remembered content lambda under
                        // a distinct key, so each slot keeps its own lambda. The card bodies
                        // receive the raw JSON pieces, while the cards carry the derived figures
                        // set earlier in this pass.
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(0), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-153879794, true, new ScreenLambda4(9, engine, alertList), composer, 54), composer, 48);
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(1), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1236923579, true, new ScreenLambda4(10, server, host), composer, 54), composer, 48);
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(2), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1114019642, true, app.ui.screens3.ComposableBodies.of(new SectionContentLambda(devices, 1)), composer, 54), composer, 48);
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(3), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-991115705, true, app.ui.screens3.ComposableBodies.of(new ToolCardContent(engine, 2)), composer, 54), composer, 48);
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(4), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-868211768, true, app.ui.screens3.ComposableBodies.of(new ToolCardContent(tools, 0)), composer, 54), composer, 48);
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(5), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-745307831, true, app.ui.screens3.ComposableBodies.of(new SectionContentLambda(bugs, 0)), composer, 54), composer, 48);
                        EngineRoomScreenKt.Deck((SceneRenderer3) cards.get(6), (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-622403894, true, app.ui.screens3.ComposableBodies.of(new ToolCardContent(engine, 1)), composer, 54), composer, 48);
                        // The last call adds an element sized 16 through c_2.h after the seventh
                        // card, before the replace group ends.
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 16), composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.endReplaceGroup();
                    }
                    // endNode closes the content column on both paths, whether it holds the cards
                    // or only the header.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Same 0x11 skip test as the engine page.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-605654950, changed, -1, "global.tar.greatsage.ui.screens.EvolutionScenePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EvolutionScreen.kt:146)");
                    }
                    EvolutionSheet sheet = (EvolutionSheet) this.first;
                    // The shown flag is read from the State inside this body, so a change to it
                    // recomposes this item.
                    boolean shown = (Boolean) ((State) this.third).getValue();
                    // second is the page's ascent island (BookDetailLazyList's hero item); the
                    // hero's own title names the island's stage (the hero's level).
                    HeroComposables.HeroSection(sheet, shown, sheet.hero.title, this.amount, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.layout.BoxWithConstraintsScope boxWithConstraintsScope = (androidx.compose.foundation.layout.BoxWithConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1359100682, changed, -1, "global.tar.greatsage.ui.screens.VoiceThread.<anonymous> (VoiceScreen.kt:660)");
                    }
                    ScrollState scrollState = (ScrollState) this.second;
                    // Fade targets come from the scroll position: the top target is 1 once the
                    // position is above 0, and the bottom target is 1 while the position is below
                    // the maximum. With a maximum of 300, position 0 gives top 0 and bottom 1,
                    // position 300 gives top 1 and bottom 0, and content that cannot scroll
                    // (maximum 0) gives 0 for both.
                    State topFade = Y.i_2.b(scrollState.getValue() > 0 ? 1.0F : 0.0F, null, "topFade", composer, 3072, 22);
                    State bottomFade = Y.i_2.b(scrollState.getValue() < scrollState.getMaxValue() ? 1.0F : 0.0F, null, "bottomFade", composer, 3072, 22);
                    Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    composer.startReplaceGroup(849615226);
                    // The layer block is remembered with no keys, so one LayerConfigLambda serves
                    // the box for the whole life of this slot.
                    Object rememberedLayer = composer.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    if (rememberedLayer == companion.getEmpty()) {
                        rememberedLayer = new LayerConfigLambda(13);
                        composer.updateRememberedValue(rememberedLayer);
                    }
                    kotlin.jvm.functions.Function1 layerBlock = (kotlin.jvm.functions.Function1) rememberedLayer;
                    composer.endReplaceGroup();
                    // The remembered layer block is applied through graphicsLayer to the full-size
                    // box.
                    androidx.compose.ui.Modifier layerModifier = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(fillMaxSize, layerBlock);
                    composer.startReplaceGroup(849618575);
                    float fadeSize = this.amount;
                    // The painter is rebuilt only when fadeSize changes or a different State
                    // object arrives. It receives the fade State holders themselves rather than
                    // their current values.
                    boolean invalid = composer.changed(fadeSize) | composer.changed(topFade) | composer.changed(bottomFade);
                    Object rememberedPainter = composer.rememberedValue();
                    if (invalid || rememberedPainter == companion.getEmpty()) {
                        rememberedPainter = new BookCoverPainter(fadeSize, topFade, bottomFade);
                        composer.updateRememberedValue(rememberedPainter);
                    }
                    kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1) rememberedPainter;
                    composer.endReplaceGroup();
                    // Drawing is attached after the graphics layer, and the scroll state goes on
                    // last through B.f_2.O0.
                    androidx.compose.ui.Modifier boxModifier = B.f_2.O0(androidx.compose.ui.draw.DrawModifierKt.drawWithContent(layerModifier, drawBlock), scrollState, 14);
                    // The box aligns its children top-start.
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = z0.a_2.d(composer, boxModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // Same node steps as the other branches: create or reuse, then policy, locals,
                    // key hash when needed, and modifier.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    Updater.set_impl_2(nodeComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                        L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
                    }
                    Updater.set_impl_2(nodeComposer, materializedModifier, ComposeUiNode.Companion.getSetModifier());
                    ((ComposableLambda) this.third).invoke((androidx.compose.ui.Modifier) this.first, composer, 48);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.foundation.layout.ColumnScope evoCardScope = (androidx.compose.foundation.layout.ColumnScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evoCardScope, "$this$EvoCard");
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(247275585, changed, -1, "global.tar.greatsage.ui.screens.evolution.Ladder.<anonymous> (Titles.kt:142)");
                    }
                    ArrayList rungs = (ArrayList) this.first;
                    TitleRung currentRung = (TitleRung) this.second;
                    TitleRung nextRung = (TitleRung) this.third;
                    float progress = this.amount;
                    // index counts rungs from 0 and is advanced only at the end of each pass.
                    Iterator rungIterator = rungs.iterator();
                    int index = 0;
                    while (rungIterator.hasNext()) {
                        Object next = rungIterator.next();
                        int nextIndex = index + 1;
                        // index goes negative only after int overflow; that branch calls
                        // z7.a_2.G0() and then throws.
                        if (index < 0) {
                            z7.a_2.G0();
                            throw null;
                        }
                        TitleRung rung = (TitleRung) next;
                        // Current and next are found with equals, so a rung equal in value to
                        // currentRung is marked even if it is a different instance. A rung that is
                        // both current and next shows the 'You' label.
                        boolean isCurrent = kotlin.jvm.internal.Intrinsics.areEqual(rung, currentRung);
                        boolean isNext = kotlin.jvm.internal.Intrinsics.areEqual(rung, nextRung);
                        androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
                        // Each rung is a full-width row whose height is its minimum intrinsic
                        // height, so the mark column can fill exactly the height of the text
                        // beside it.
                        androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.IntrinsicKt.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), androidx.compose.foundation.layout.IntrinsicSize.Min);
                        androidx.compose.foundation.layout.Arrangement.Horizontal startArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(startArrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier rowMaterialized = z0.a_2.d(composer, rowModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        // The node constructor and the four setters are fetched once per rung and
                        // reused for every nested node of that rung.
                        kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer rowComposer = Updater.constructor_impl(composer);
                        kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set_impl_2(rowComposer, rowLocalMap, setLocals);
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (rowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(rowComposer.rememberedValue(), rowKeyHash)) {
                            L0.L_2.u(rowKeyHash, rowComposer, rowKeyHash, setCompositeKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set_impl_2(rowComposer, rowMaterialized, setModifier);
                        e0.s0 rowScope = e0.s0.a;
                        // The mark column is 44 wide and fills the row height; the rung line and
                        // the mark are drawn inside it.
                        androidx.compose.ui.Modifier markModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 44), 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy markPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopCenter(), false);
                        int markKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap markLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier markMaterialized = z0.a_2.d(composer, markModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        // Strings.setUpNode receives the policy, locals and both of their setters
                        // for the mark box; the key hash and modifier are still set here.
                        Composer markComposer = Strings.setUpNode(composer, markPolicy, setMeasurePolicy, markLocalMap, setLocals);
                        if (markComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(markComposer.rememberedValue(), markKeyHash)) {
                            L0.L_2.u(markKeyHash, markComposer, markKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(markComposer, markMaterialized, setModifier);
                        ThemeColors.INSTANCE.getClass();
                        long lineColor = ThemeColors.activeScheme.textPrimary;
                        // lineWidth is 2; it sets the line's width and also serves as the last
                        // rung's bottom gap.
                        float lineWidth = 2;
                        androidx.compose.ui.Modifier lineModifier = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.foundation.layout.c_2.s(modifierCompanion, lineWidth), 1.0F);
                        composer.startReplaceGroup(399016654);
                        // The line painter is rebuilt when the index, colour, rung or list
                        // instance changes.
                        boolean invalid = composer.changed(index) | composer.changed(lineColor) | composer.changedInstance(rung) | composer.changedInstance(rungs);
                        Object rememberedLine = composer.rememberedValue();
                        if (invalid || rememberedLine == Composer.Companion.getEmpty()) {
                            rememberedLine = new OverlayCanvasLambda(index, lineColor, rung, rungs);
                            composer.updateRememberedValue(rememberedLine);
                        }
                        kotlin.jvm.functions.Function1 drawLine = (kotlin.jvm.functions.Function1) rememberedLine;
                        composer.endReplaceGroup();
                        androidx.compose.foundation.CanvasKt.Canvas(lineModifier, drawLine, composer, 6);
                        // Only the next rung's mark receives the progress: with progress 0.6, the
                        // next rung's mark gets 0.6 and every other rung gets 0.
                        ArtImageKt.titleRungMark(rung, isNext, isNext ? progress : 0.0F, composer, 0);
                        // This endNode closes the mark box, so the gap and the text column that
                        // follow become further children of the row.
                        composer.endNode();
                        // A 12-wide gap follows the mark column. In the text column's modifier,
                        // rungs before the last get a bottom gap of 16 and the last gets
                        // lineWidth: with three rungs, rungs 0 and 1 get 16 and rung 2 gets 2.
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 12), composer, 6);
                        // The last rung gets a smaller bottom gap.
                        androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.a_2.p(rowScope.a(modifierCompanion, 1.0F, true), 0.0F, 3, 0.0F, index < kotlin.collections.CollectionsKt.getLastIndex(rungs) ? 16 : lineWidth, 5);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier columnMaterialized = z0.a_2.d(composer, textModifier);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer columnComposer = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, columnLocalMap, setLocals);
                        if (columnComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
                            L0.L_2.u(columnKeyHash, columnComposer, columnKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(columnComposer, columnMaterialized, setModifier);
                        // Title row: title, an optional label, an element sized through
                        // rowScope.a, then the level text, all centred vertically.
                        androidx.compose.ui.layout.MeasurePolicy titleRowPolicy = e0.p0_2.b(startArrangement, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
                        int titleRowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                        CompositionLocalMap titleRowLocalMap = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier titleRowMaterialized = z0.a_2.d(composer, modifierCompanion);
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier();
                        }
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        Composer titleRowComposer = app.text2.Strings.setUpNode(composer, titleRowPolicy, setMeasurePolicy, titleRowLocalMap, setLocals);
                        if (titleRowComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(titleRowComposer.rememberedValue(), titleRowKeyHash)) {
                            L0.L_2.u(titleRowKeyHash, titleRowComposer, titleRowKeyHash, setCompositeKeyHash);
                        }
                        Updater.set_impl_2(titleRowComposer, titleRowMaterialized, setModifier);
                        String title = rung.title;
                        androidx.compose.ui.text.font.FontFamily bodyFont = AppFonts.primaryFont;
                        androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                        long titleSize = TextUnitKt.getSp(15);
                        // A title is dimmed only when its rung is neither reached nor next;
                        // reached and next rungs use the primary text colour.
                        u3_2.b(title, null, !rung.reached && !isNext ? ThemeColors.activeScheme.textSecondary : ThemeColors.activeScheme.textPrimary, titleSize, null, titleWeight, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772544, 0, 130962);
                        e0.f_2.b(androidx.compose.foundation.layout.c_2.s(modifierCompanion, 8), composer, 6);
                        // Current takes priority over next. The empty group in the last branch
                        // keeps the same group structure whichever branch runs.
                        if (isCurrent) {
                            composer.startReplaceGroup(-543456035);
                            ArtImageKt.rungLabel("You", ThemeColors.activeScheme.primary, ThemeColors.activeScheme.textPrimary, composer, 6);
                            composer.endReplaceGroup();
                        } else if (isNext) {
                            composer.startReplaceGroup(-543453547);
                            ArtImageKt.rungLabel("Next", ArtImageKt.accentColor(), G0.v_2.c(ArtImageKt.accentColor(), 0.14F), composer, 6);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(332866362);
                            composer.endReplaceGroup();
                        }
                        e0.f_2.b(rowScope.a(modifierCompanion, 1.0F, true), composer, 0);
                        // The level label is built by v0_2.e from rung.level and 'Lv ', and it
                        // uses the smaller label font.
                        String levelText = v0_2.e(rung.level, "Lv ");
                        androidx.compose.ui.text.font.FontFamily labelFont = AppFonts.labelFont;
                        long levelSize = TextUnitKt.getSp(11.5d);
                        u3_2.b(levelText, null, ThemeColors.activeScheme.textSecondary, levelSize, null, null, labelFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
                        // Closes the title row, so the lore text that follows is the column's
                        // second child.
                        composer.endNode();
                        String lore = rung.lore;
                        long loreSize = TextUnitKt.getSp(12.5d);
                        long loreLineHeight = TextUnitKt.getSp(17);
                        // Lore uses the accent colour for reached rungs and a faded secondary
                        // colour for the rest.
                        u3_2.b(lore, null, rung.reached ? ThemeColors.activeScheme.accent : G0.v_2.c(ThemeColors.activeScheme.textSecondary, 0.8F), loreSize, null, null, bodyFont, 0L, null, null, loreLineHeight, 0, false, 2, 0, null, null, composer, 1575936, 3078, 121778);
                        // These two endNode calls close the text column and then the row, in that
                        // order, matching the nodes opened for this rung.
                        composer.endNode();
                        composer.endNode();
                        // index advances only after every node of this rung is closed.
                        index = nextIndex;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Same 0x11 skip test as the other item bodies.
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1859269849, changed, -1, "global.tar.greatsage.ui.screens.kugiri.KugiriScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KugiriScreen.kt:105)");
                    }
                    androidx.compose.ui.Modifier.Companion modifierCompanion = Modifier.Companion;
                    float gap = 16;
                    // The header gets 16 of top padding and 12 of bottom padding; amount sets the
                    // spacer after it.
                    PieceUtils.PageHeader("区切り · the lantern river", "Kugiri", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, gap, 0.0F, 12, 5), null, composer, 438, 8);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, this.amount), composer, 0);
                    androidx.compose.ui.text.font.FontFamily bodyFont = AppFonts.primaryFont;
                    long introSize = TextUnitKt.getSp(15);
                    long introLineHeight = TextUnitKt.getSp(22);
                    long introColor = G0.v_2.c(KugiriScreenKt.getPrimaryColor(), 0.86F);
                    // The intro paragraph sits in a full-width pane given m0.f_2.b(gap), with 16
                    // of padding on every side.
                    u3_2.b("Draw a line under it. Write it on a lantern, grieve for a time you choose, and let the river take it.", androidx.compose.foundation.layout.a_2.l(ThinkingOrbsKt.pane(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), m0.f_2.b(gap), composer, 6), gap), introColor, introSize, null, null, bodyFont, 0L, null, null, introLineHeight, 0, false, 0, 0, null, null, composer, 1576326, 6, 129968);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, gap), composer, 6);
                    // Reading the WorryState here ties this item's recomposition to that state.
                    WorryState worryState = (WorryState) ((MutableState) this.second).getValue();
                    composer.startReplaceGroup(-896050158);
                    Object rememberedAction = composer.rememberedValue();
                    // The setter action is remembered with no keys, so it keeps the MutableState
                    // from the first composition of this slot.
                    if (rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new StateSetterAction((MutableState) this.third, 2);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    kotlin.jvm.functions.Function0 stateAction = (kotlin.jvm.functions.Function0) rememberedAction;
                    composer.endReplaceGroup();
                    // The card receives the current WorryState, the captured Function0 and the
                    // remembered action.
                    WorryTimeKt.worryTimeCard(worryState, (kotlin.jvm.functions.Function0) this.first, stateAction, composer, 432);
                    e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 32), composer, 6);
                    TextStyles.INSTANCE.getClass();
                    androidx.compose.ui.text.TextStyle labelStyle = TextStyles.tabularBodyStyle;
                    long labelColor = KugiriScreenKt.getErrorColor();
                    // The lantern heading and its hint share the error colour; the hint adds 4
                    // above and 16 below.
                    u3_2.b("A LANTERN", null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 1572864, 65530);
                    long hintSize = TextUnitKt.getSp(13);
                    u3_2.b("For something that already happened: feel it, then let it go.", androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0F, 4, 0.0F, gap, 5), labelColor, hintSize, null, null, bodyFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576374, 0, 130992);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
