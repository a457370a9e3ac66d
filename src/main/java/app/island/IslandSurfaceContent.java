/*
 * Builds the island surface as a tree of layout nodes. The outer top-start box fills the space,
 * with a ring drawer painting behind its content and a clock-face drawer wrapping the content
 * draw. Inside it, a node measured by BarLayoutPolicy holds four child boxes. The first three are
 * centered and share contentModifier: two swap in content from progress and one from
 * secondaryState. The fourth is top-start and shows tertiaryState. Each drawer and the policy are
 * remembered and rebuilt only when the inputs they capture change.
 */
package app.island;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.ui.node.ComposeUiNode;

public final class IslandSurfaceContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier contentModifier;
    public final ListItemSpec config;
    /**
     * Nullable boxed value compared with composer.changed as one of the bar policy's remember
     * keys.
     */
    public final Float engine;
    /**
     * This height goes to both drawers and the bar policy and is part of all three remember keys.
     */
    public final float height;
    public final androidx.compose.ui.Modifier modifier;
    public final SheetTransitionState motion;
    /**
     * It is handed to the ring drawer but is not one of that drawer's keys, so swapping in a
     * different instance does not by itself rebuild the drawer.
     */
    public final MutableFloatState offset;
    public final IslandManager primaryState;
    /**
     * progress feeds both the header and the row boxes, while secondaryState and tertiaryState
     * each feed one box.
     */
    public final MutableState progress;
    public final MutableState secondaryState;
    public final MutableState tertiaryState;

    public IslandSurfaceContent(androidx.compose.ui.Modifier modifier, SheetTransitionState sheetTransitionState, float height, ListItemSpec listItemSpec, MutableFloatState mutableFloatState, IslandManager islandManager, Float engine, androidx.compose.ui.Modifier contentModifier, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.modifier = modifier;
        this.motion = sheetTransitionState;
        this.height = height;
        this.config = listItemSpec;
        this.offset = mutableFloatState;
        this.primaryState = islandManager;
        this.engine = engine;
        this.contentModifier = contentModifier;
        this.progress = mutableState;
        this.secondaryState = mutableState2;
        this.tertiaryState = mutableState3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Low two bits equal to 2 on a skipping composer mean nothing changed, so the body and
        // every child node are skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-941887770, changed, -1, "global.tar.greatsage.ui.island.IslandSurface.<anonymous> (IslandSurface.kt:139)");
            }
            // The caller's modifier is applied first, then the box is stretched to fill the
            // available size.
            androidx.compose.ui.Modifier filled = this.modifier.then(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
            // Each replace group wraps one remembered object so its slot stays separate. Dropping
            // a start/end pair would shift the slots that the following rememberedValue calls
            // read.
            composer.startReplaceGroup(811433701);
            SheetTransitionState sheetTransitionState = this.motion;
            // The changed checks are joined with | rather than ||, so every input is compared and
            // recorded even when an earlier one already differs.
            boolean ringInvalid = composer.changedInstance(sheetTransitionState);
            float surfaceHeight = this.height;
            ringInvalid = ringInvalid | composer.changed(surfaceHeight);
            ListItemSpec listItemSpec = this.config;
            ringInvalid = ringInvalid | composer.changed(listItemSpec);
            Object ringDrawer = composer.rememberedValue();
            // On first composition the slot is empty, which forces creation even though no input
            // reports a change.
            if (ringInvalid || ringDrawer == Composer.Companion.getEmpty()) {
                ringDrawer = new RingDrawer(sheetTransitionState, surfaceHeight, listItemSpec, this.offset);
                composer.updateRememberedValue(ringDrawer);
            }
            kotlin.jvm.functions.Function1 ringDraw = (kotlin.jvm.functions.Function1) ringDrawer;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier behind = androidx.compose.ui.draw.DrawModifierKt.drawBehind(filled, ringDraw);
            composer.startReplaceGroup(811522753);
            // This key leaves out config, so a config change alone keeps the old clock-face drawer
            // while the ring drawer is rebuilt.
            boolean clockInvalid = composer.changedInstance(sheetTransitionState) | composer.changed(surfaceHeight);
            Object clockDrawer = composer.rememberedValue();
            if (clockInvalid || clockDrawer == Composer.Companion.getEmpty()) {
                clockDrawer = new ClockFaceDrawer(sheetTransitionState, surfaceHeight, 3);
                composer.updateRememberedValue(clockDrawer);
            }
            kotlin.jvm.functions.Function1 clockDraw = (kotlin.jvm.functions.Function1) clockDrawer;
            composer.endReplaceGroup();
            // drawWithContent is chained after drawBehind, so the ring is painted first and
            // ClockFaceDrawer controls when the content itself is drawn.
            androidx.compose.ui.Modifier surfaceModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(behind, clockDraw);
            androidx.compose.ui.Alignment outerAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.r_2.e(outerAlignment, false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, surfaceModifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Building nodes needs an applier; with none, invalidApplier is called before any node
            // is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // While inserting, a new node comes from nodeFactory; on recomposition the existing
            // node is reused. The same factory serves all six nodes.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor = Updater.constructor_impl(composer);
            Updater.set_impl_2(composerConstructor, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composerConstructor, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insert or when the stored value differs,
            // so an unchanged hash is not rewritten on each recomposition.
            if (composerConstructor.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor.rememberedValue(), Integer.valueOf(keyHash))) {
                L0.L_2.u(keyHash, composerConstructor, keyHash, nodeSetter);
            }
            Updater.set_impl_2(composerConstructor, materialized, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(-849851432);
            // The bar policy key covers height, motion, the island manager and engine. A rebuilt
            // policy is then passed to setUpNode with the measure-policy setter.
            boolean policyInvalid = composer.changed(surfaceHeight) | composer.changedInstance(sheetTransitionState);
            IslandManager islandManager = this.primaryState;
            policyInvalid = policyInvalid | composer.changedInstance(islandManager);
            Float engineValue = this.engine;
            policyInvalid = policyInvalid | composer.changed(engineValue);
            Object barPolicy = composer.rememberedValue();
            if (policyInvalid || barPolicy == Composer.Companion.getEmpty()) {
                barPolicy = new BarLayoutPolicy(surfaceHeight, sheetTransitionState, islandManager, engineValue);
                composer.updateRememberedValue(barPolicy);
            }
            androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = (androidx.compose.ui.layout.MeasurePolicy) barPolicy;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            // The policy node carries only the empty Modifier companion.
            androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Unlike the outer node, this node's policy and locals go through setUpNode. Its
            // returned composer then receives the key hash and modifier.
            Composer composer2 = app.text2.Strings.setUpNode(composer, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                L0.L_2.u(keyHash2, composer2, keyHash2, nodeSetter);
            }
            Updater.set_impl_2(composer2, materialized2, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Alignment innerAlignment = androidx.compose.ui.Alignment.Companion.getCenter();
            // A measure policy is requested anew from the same centered alignment for each of the
            // three centered boxes.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy4 = e0.r_2.e(innerAlignment, false);
            int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier content = this.contentModifier;
            // contentModifier is materialized separately for each centered box, so every box gets
            // its own resolved modifier.
            androidx.compose.ui.Modifier materialized3 = z0.a_2.d(composer, content);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer3 = app.text2.Strings.setUpNode(composer, measurePolicy4, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash3))) {
                L0.L_2.u(keyHash3, composer3, keyHash3, nodeSetter);
            }
            Updater.set_impl_2(composer3, materialized3, ComposeUiNode.Companion.getSetModifier());
            State progressState = this.progress;
            // Reading progress here ties this lambda's recomposition to that state. The header and
            // row get the same value and differ only in the lambda passed.
            IslandSurface.Swap((ListItemSpec) progressState.getValue(), (kotlin.jvm.functions.Function3) TradeComposables.tradeHeaderLambda, composer, 48);
            // Closes the header box before the next sibling starts; without it the row would nest
            // inside the header.
            composer.endNode();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy5 = e0.r_2.e(innerAlignment, false);
            int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized4 = z0.a_2.d(composer, content);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer4 = app.text2.Strings.setUpNode(composer, measurePolicy5, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer4.rememberedValue(), Integer.valueOf(keyHash4))) {
                L0.L_2.u(keyHash4, composer4, keyHash4, nodeSetter);
            }
            Updater.set_impl_2(composer4, materialized4, ComposeUiNode.Companion.getSetModifier());
            IslandSurface.Swap((ListItemSpec) progressState.getValue(), (kotlin.jvm.functions.Function3) TradeComposables.tradeRowLambda, composer, 48);
            composer.endNode();
            androidx.compose.ui.layout.MeasurePolicy measurePolicy6 = e0.r_2.e(innerAlignment, false);
            int keyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized5 = z0.a_2.d(composer, content);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer5 = app.text2.Strings.setUpNode(composer, measurePolicy6, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(keyHash5))) {
                L0.L_2.u(keyHash5, composer5, keyHash5, nodeSetter);
            }
            Updater.set_impl_2(composer5, materialized5, ComposeUiNode.Companion.getSetModifier());
            // The section box takes its item from secondaryState instead of progress.
            IslandSurface.Swap((ListItemSpec) this.secondaryState.getValue(), (kotlin.jvm.functions.Function3) TradeComposables.tradeSectionLambda, composer, 48);
            composer.endNode();
            // The footer returns to the outer top-start alignment and the empty modifier, so
            // contentModifier does not apply to it.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy7 = e0.r_2.e(outerAlignment, false);
            int keyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized6 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer6 = app.text2.Strings.setUpNode(composer, measurePolicy7, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap6, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (composer6.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.rememberedValue(), Integer.valueOf(keyHash6))) {
                L0.L_2.u(keyHash6, composer6, keyHash6, nodeSetter);
            }
            Updater.set_impl_2(composer6, materialized6, ComposeUiNode.Companion.getSetModifier());
            IslandSurface.Swap((ListItemSpec) this.tertiaryState.getValue(), (kotlin.jvm.functions.Function3) TradeComposables.tradeFooterLambda, composer, 48);
            composer.endNode();
            // These two calls close the bar policy node and then the outer surface box. Dropping
            // either would leave a node open.
            composer.endNode();
            composer.endNode();
            // The trace end is checked the same way as the start, so the two stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
