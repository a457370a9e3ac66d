/*
 * Lays out the voice page inside a box scope. It draws an optional full-screen backdrop, then a
 * listening banner that animates at the top, then a column with the top bar above a weighted area.
 * The weighted area shows the voice stage when there is no top bar and the voice thread when there
 * is one, with a hint pinned to its bottom. Each child node is emitted by hand in a fixed order:
 * startReusableNode, create or reuse, measure policy, composition locals, key hash, modifier, and
 * finally endNode.
 */
package app.ui.screens3;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.dashboard.VoiceState2;
import app.overlay.ScenePlace;
import app.scene2.AnimatedScene;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;

public final class VoicePageContent implements Function3 {
    public final Function0 $bottomContent;
    public final Function0 $content;
    public final Function0 $footerContent;
    public final Function0 $headerContent;
    /**
     * Read during composition, so a change to the listening flag recomposes this body and toggles
     * the banner.
     */
    public final MutableState $isListening$delegate;
    public final AnimatedScene $layout;
    public final Modifier $modifier;
    public final Function1 $onMicClick;
    /**
     * Its top value offsets the banner and the column. Its bottom value plus 40 sets the room left
     * under the stage or thread, and the bottom value alone lifts the hint.
     */
    public final androidx.compose.foundation.layout.PaddingValues $padding;
    public final VoiceState2 $page;
    /**
     * Chooses between the two layouts: with a top bar, the backdrop is drawn and the thread takes
     * the stage's place.
     */
    public final boolean $showTopBar;
    public final ScenePlace $state;
    public final String $subtitle;
    public final Function0 $topContent;
    public final float $transition;
    public final String $winTitle;
    public final boolean $winning;

    public VoicePageContent(boolean $showTopBar, androidx.compose.foundation.layout.PaddingValues $padding, MutableState $isListening$delegate, ScenePlace $state, VoiceState2 $page, AnimatedScene $layout, Function0 $content, Modifier $modifier, String $winTitle, float $transition, String $subtitle, Function1 $onMicClick, boolean $winning, Function0 $headerContent, Function0 $topContent, Function0 $bottomContent, Function0 $footerContent) {
        this.$showTopBar = $showTopBar;
        this.$padding = $padding;
        this.$isListening$delegate = $isListening$delegate;
        this.$state = $state;
        this.$page = $page;
        this.$layout = $layout;
        this.$content = $content;
        this.$modifier = $modifier;
        this.$winTitle = $winTitle;
        this.$transition = $transition;
        this.$subtitle = $subtitle;
        this.$onMicClick = $onMicClick;
        this.$winning = $winning;
        this.$headerContent = $headerContent;
        this.$topContent = $topContent;
        this.$bottomContent = $bottomContent;
        this.$footerContent = $footerContent;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.BoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.layout.BoxScope $this$SceneHost, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$SceneHost, "$this$SceneHost");
        // When the caller has not settled whether the scope changed, the composer is asked, and
        // the answer is recorded as 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed($this$SceneHost) ? 4 : 2;
        }
        // The body runs unless the flags show the scope unchanged and the composer is skipping; in
        // that case control falls to skipToGroupEnd.
        if (($changed & 19) != 18 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1115196860, $changed, -1, "global.tar.greatsage.ui.screens.VoicePage.<anonymous> (VoiceScreen.kt:247)");
            }
            // The replace group lets the backdrop appear or vanish when showTopBar flips, without
            // shifting the groups that follow.
            $composer.startReplaceGroup(2020931048);
            if (this.$showTopBar) {
                // Emitted first among the box's children, so everything composed later is drawn
                // over this layer.
                e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), G0.v_2.c(G0.v_2.b, 0.38f), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), $composer, 6);
            }
            $composer.endReplaceGroup();
            boolean isListening = (Boolean) this.$isListening$delegate.getValue();
            androidx.compose.animation.EnterTransition tweenColor = X.N_2.c(Y.f_2.s(160, 0, null, 6), 0.0f, 2);
            androidx.compose.animation.ExitTransition tweenExit = X.N_2.d(Y.f_2.s(500, 0, null, 6), 2);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierA = $this$SceneHost.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getTopCenter());
            float fG = compat.compose.DrawScopes.paddingTop(this.$padding);
            // The banner sits at the top center, pushed down by the top inset plus 24, which gives
            // 48 for a 24 inset. Its content is ScreenContentLambda6, built from the scene state
            // with kind 14 and remembered under a fixed key so the same lambda is kept across
            // recompositions.
            androidx.compose.animation.a_2.d(isListening, androidx.compose.foundation.layout.a_2.p(modifierA, 0.0f, fG + 24, 0.0f, 0.0f, 13), tweenColor, tweenExit, null, ComposableLambdaKt.rememberComposableLambda(-271676780, true, app.ui.screens3.ComposableBodies.of(new ScreenContentLambda6(this.$state, 14)), $composer, 54), $composer, 200064, 16);
            Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            Modifier modifierP = androidx.compose.foundation.layout.a_2.p(fillMaxSize, 0.0f, compat.compose.DrawScopes.paddingTop(this.$padding), 0.0f, 0.0f, 13);
            // Top arrangement and start alignment stack the top bar above the weighted area.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), $composer, 0);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD = z0.a_2.d($composer, modifierP);
            kotlin.jvm.functions.Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Reports an invalid applier before any node call, since those calls need one.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // On first composition a new layout node is created; on later passes the existing node
            // is reused, so the setters below only update it.
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl($composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, localMap, setCompositionLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids rewriting it on every recomposition.
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(keyHash))) {
                L0.L_2.u(keyHash, columnComposer, keyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, modifierD, setModifier);
            androidx.compose.foundation.layout.ColumnScope columnScope = e0.B_2.a;
            AnimatedScene layout = this.$layout;
            float targetValue = (float) layout.targetValue;
            int activeIndex = layout.activeIndex;
            VoiceState2 page = this.$page;
            // The third argument is true only when activeIndex is 1 or 3, and targetValue is
            // narrowed to float.
            VoiceComposables2.VoiceTopBar(page, targetValue, activeIndex == 1 || activeIndex == 3, this.$content, $composer, 0);
            // weight 1 with fill true gives this box all the height left after the top bar. The
            // caller's modifier comes after the width fill, so it applies on top of that fill.
            Modifier modifierI = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(columnScope.weight(modifierCompanion, 1.0f, true), 1.0f).then(this.$modifier);
            androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = e0.r_2.e(topStart, false);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap2 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = z0.a_2.d($composer, modifierI);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            // setUpNode takes the policy, the locals and their setters, which the column set
            // through two separate set_impl_2 calls.
            Composer boxComposer = app.text2.Strings.setUpNode($composer, boxPolicy, setMeasurePolicy, localMap2, setCompositionLocalMap);
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), Integer.valueOf(keyHash2))) {
                L0.L_2.u(keyHash2, boxComposer, keyHash2, setCompositeKeyHash);
            }
            Updater.set_impl_2(boxComposer, modifierD2, setModifier);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.b_2.a;
            String winTitle = this.$winTitle;
            float transition = this.$transition;
            boolean winning = this.$winning;
            Function0 headerContent = this.$headerContent;
            // Each branch has its own replace group key, so flipping showTopBar swaps one subtree
            // for the other.
            if (!this.$showTopBar) {
                $composer.startReplaceGroup(-1353775566);
                // Bottom padding is the bottom inset plus 40, which gives 56 for a 16 inset. This
                // leaves a 40 band above the inset at the bottom of the weighted box, where the
                // hint box is aligned.
                Modifier modifierP2 = androidx.compose.foundation.layout.a_2.p(fillMaxSize, 0.0f, 0.0f, 0.0f, compat.compose.DrawScopes.paddingBottom(this.$padding) + 40, 7);
                androidx.compose.ui.layout.MeasurePolicy stagePolicy = e0.r_2.e(topStart, false);
                int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap localMap3 = $composer.getCurrentCompositionLocalMap();
                Modifier modifierD3 = z0.a_2.d($composer, modifierP2);
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeConstructor);
                } else {
                    $composer.useNode();
                }
                Composer stageComposer = app.text2.Strings.setUpNode($composer, stagePolicy, setMeasurePolicy, localMap3, setCompositionLocalMap);
                if (stageComposer.getInserting() || !Intrinsics.areEqual(stageComposer.rememberedValue(), Integer.valueOf(keyHash3))) {
                    L0.L_2.u(keyHash3, stageComposer, keyHash3, setCompositeKeyHash);
                }
                Updater.set_impl_2(stageComposer, modifierD3, setModifier);
                // VoiceStage (VoiceComposables2.kt) takes the talk press, then the permission
                // request, start and stop; the cancel has no slot there.
                VoiceComposables2.VoiceStage(page, winTitle, transition, winning, this.$content, headerContent, this.$topContent, this.$bottomContent, $composer, 0);
                // Closes the stage box opened in this branch. The thread branch opens no node of
                // its own, so it ends with its group alone.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(983028518);
                // The thread receives the same bottom reserve that the stage gets as padding, so
                // both layouts leave matching room at the bottom.
                float bottomInset = compat.compose.DrawScopes.paddingBottom(this.$padding) + 40;
                VoiceComposables2.VoiceThread(page, winTitle, transition, this.$subtitle, this.$onMicClick, bottomInset, $composer, 0);
                $composer.endReplaceGroup();
            }
            // Aligned to the bottom center of the weighted box and lifted only by the bottom
            // inset, so the hint sits inside the reserve that both branches leave.
            Modifier modifierP3 = androidx.compose.foundation.layout.a_2.p(boxScope.align(modifierCompanion, androidx.compose.ui.Alignment.Companion.getBottomCenter()), 0.0f, 0.0f, 0.0f, compat.compose.DrawScopes.paddingBottom(this.$padding), 7);
            androidx.compose.ui.layout.MeasurePolicy hintPolicy = e0.r_2.e(topStart, false);
            int keyHash4 = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
            CompositionLocalMap localMap4 = $composer.getCurrentCompositionLocalMap();
            Modifier modifierD4 = z0.a_2.d($composer, modifierP3);
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeConstructor);
            } else {
                $composer.useNode();
            }
            Composer hintComposer = app.text2.Strings.setUpNode($composer, hintPolicy, setMeasurePolicy, localMap4, setCompositionLocalMap);
            if (hintComposer.getInserting() || !Intrinsics.areEqual(hintComposer.rememberedValue(), Integer.valueOf(keyHash4))) {
                L0.L_2.u(keyHash4, hintComposer, keyHash4, setCompositeKeyHash);
            }
            Updater.set_impl_2(hintComposer, modifierD4, setModifier);
            // headerContent goes to the hint as well as to the stage, so in stage mode both
            // receive the same callback.
            VoiceComposables2.VoiceHint(page, winning, headerContent, $composer, 0);
            // These three endNode calls close, in order, the hint box, the weighted box and the
            // column; dropping or reordering one would unbalance the node tree.
            $composer.endNode();
            $composer.endNode();
            $composer.endNode();
            // Tracing ends before the return only when it was started above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when the scope is unchanged and the composer can skip.
        $composer.skipToGroupEnd();
    }
}
