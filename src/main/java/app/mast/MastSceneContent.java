/*
 * Composable body run in the scene's box scope. It animates a dim value towards 0 on Home and 0.5
 * on other tabs, and emits a full-size overlay while that value is above zero. It then lays out a
 * status-bar-padded column holding a header (top bar plus tab strip) and the animated tab host.
 * Last, it adds an error banner aligned to the top centre of the box when errorMessage is
 * non-null. The tab state sets the dim target, marks the selected tab, feeds the tab-click
 * callback and is what the animated host switches on.
 */
package app.mast;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;

import app.gallery.StateSetterCallback;
import app.pledge.StateSetterAction;
import app.reader.LambdaDispatcher;
import app.theme.AppFonts;
import app.ui.components3.OrbDefaults;
import app.motion.Easing;
import app.text.Oscillator;

import global.tar.greatsage.data.MastStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

// Scene content of the mast screen: dim overlay, header with tabs, animated tab content and error banner.
public final class MastSceneContent implements Function3 {
    /**
     * Holds a NavTab; read for the dim target, the tab strip and the animated host.
     */
    public final MutableState tab;
    public final MastStore.Status status;
    /**
     * Only tested for being above zero, which turns the tab badge on.
     */
    public final int badgeCount;
    public final MutableState selectedId;
    public final Function1 onTabSelect;
    public final MutableState filter;
    public final MutableState sortOrder;
    public final MutableState searchText;
    public final MutableState loading;
    /**
     * A null value hides the banner; any non-null string is shown as its text.
     */
    public final MutableState errorMessage;

    /**
     * The last five states and onTabSelect are kept only to be passed to MastAnimatedContent.
     */
    public MastSceneContent(MutableState state, MastStore.Status status, int badgeCount, MutableState state1, Function1 onTabSelect,
                     MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6) {
        this.tab = state;
        this.status = status;
        this.badgeCount = badgeCount;
        this.selectedId = state1;
        this.onTabSelect = onTabSelect;
        this.filter = state2;
        this.sortOrder = state3;
        this.searchText = state4;
        this.loading = state5;
        this.errorMessage = state6;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.BoxScope sceneScope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(sceneScope, "$this$SceneHost");
        // If the caller left the scope bits unset (flags & 6 == 0), they are computed here: 4 when
        // the scope changed, 2 when it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(sceneScope) ? 4 : 2;
        }
        // Flags 18 (scope unchanged, bit 16 set) allow skipping; flags 20 (scope changed) give 20
        // & 19 = 16, so the body recomposes.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(158678909, intValue, -1, "global.tar.greatsage.ui.screens.mast.MastScreen.<anonymous> (MastScreen.kt:134)");
            }
            MutableState state = this.tab;
            // The target is 0.0 on Home and 0.5 on any other tab; "mast-dim" labels the animation.
            State state2 = Y.i_2.b((NavTab) state.getValue() == NavTab.Home ? 0.0F : 0.5F, Y.f_2.s(260, 0, null, 6), "mast-dim", composer, 3120, 20);
            // The group isolates the overlay, which is emitted only sometimes, so following slots
            // keep their positions.
            composer.startReplaceGroup(1264733876);
            float floatValue = ((Number) state2.getValue()).floatValue();
            Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            // The overlay node exists only while the value is above zero. At 0.25 midway through
            // the fade it is drawn; once Home reaches 0 it is dropped.
            if (floatValue > 0.0F) {
                e0.r_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f),
                        G0.v_2.c(G0.v_2.b, ((Number) state2.getValue()).floatValue()), rectangle), composer, 0);
            }
            composer.endReplaceGroup();
            Modifier.Companion companionModifier = Modifier.Companion;
            // The outer column fills the box and is padded below the status bar.
            Modifier columnModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal alignment = Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(arrangement, alignment, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = z0.a_2.d(composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer columnComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(columnComposer, materialized, setModifier);
            // The header is a nested column using the same top/start arrangement as the outer
            // column.
            Modifier headerModifier = androidx.compose.foundation.layout.a_2.n(16, 0.0F, 2, companionModifier);
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = e0.y_2.a(arrangement, alignment, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = z0.a_2.d(composer, headerModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // Reuses the constructor fetched for the outer column, since both nodes are the
                // same layout node type.
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer headerComposer = Easing.initLayoutNode(composer, headerPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocals);
            if (headerComposer.getInserting() || !Intrinsics.areEqual(headerComposer.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash2, headerComposer, currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(headerComposer, materialized2, setModifier);
            composer.startReplaceGroup(435541266);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Remembered once; the action stays bound to the selectedId state captured on first
            // composition.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new StateSetterAction(this.selectedId, 14);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 openSelection = (Function0) rememberedValue;
            composer.endReplaceGroup();
            MastStore.Status status = this.status;
            MastScreenKt.topBar(status, openSelection, composer, 48);
            NavTab value = (NavTab) state.getValue();
            boolean hasBadge = this.badgeCount > 0;
            composer.startReplaceGroup(435542987);
            // Keyed on the tab state object, so a different MutableState rebuilds the click
            // callback.
            boolean changed = composer.changed(state);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed || rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new StateSetterCallback(state, 27);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 onTabClick = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            MastScreenKt.tabs(value, hasBadge, onTabClick, composer, 0);
            // Closes the header node, so the animated host becomes the column's second child.
            composer.endNode();
            NavTab value2 = (NavTab) state.getValue();
            composer.startReplaceGroup(1266553367);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion.getEmpty()) {
                // The transition spec is built once and reused on every recomposition.
                rememberedValue3 = new LambdaDispatcher(7);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 transitionSpec = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            // The host is labelled "mast-tab" and switches on the current NavTab. Its content
            // lambda is remembered under key -667907730, the same key MastAnimatedContent uses for
            // its trace.
            androidx.glance.appwidget.protobuf.a0_2.b(value2, null, transitionSpec, null, "mast-tab", null,
                    ComposableLambdaKt.rememberComposableLambda(-667907730, true,
                    new MastAnimatedContent(status, state, this.onTabSelect, this.filter, this.sortOrder, this.searchText, this.loading), composer, 54), composer, 1597824, 42);
            // Closes the outer column; the banner after it is a direct child of the box, so it is
            // drawn over the column.
            composer.endNode();
            String str = (String) this.errorMessage.getValue();
            // The banner is emitted only for a non-null message; an empty string still produces a
            // banner.
            if (str != null) {
                FontFamily fontFamily = AppFonts.fontFamily;
                long fontSize = TextUnitKt.getSp(14);
                AppColors.INSTANCE.getClass();
                long textColor = AppColors.onAccent;
                Modifier bannerModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.statusBarsPadding(sceneScope.align(companionModifier, Alignment.Companion.getTopCenter()));
                float topPadding;
                // Both names hold 12: one is the banner's top offset, the other its vertical inner
                // padding.
                float verticalPadding = topPadding = 12;
                Modifier paddedBanner = androidx.compose.foundation.layout.a_2.p(bannerModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
                OrbDefaults.INSTANCE.getClass();
                u3_2.b(str,
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(ClipKt.clip(paddedBanner,
                        OrbDefaults.pillShape), AppColors.accent, rectangle), 18, verticalPadding), textColor, fontSize, null, null, fontFamily, 0L, null, r1.i_2.a(3), 0L, 0, false, 0,
                        0, null, null, composer, 1576320, 0, 130480);
            }
            // Ends the trace started above; it is reached only when the body was not skipped.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
