/*
 * Composes one page of a horizontal pager, given the pager scope, page index, composer and change
 * mask. Page 0 lays out TradingPage full width, with top arrangement and children centered
 * horizontally, and writes its measured size into pageHeight through a remembered HeightSetter.
 * Every other index lays out FlashPage full width, aligned top-start, with its height fixed from
 * pageHeight once that value is positive. Both branches read the same MutableState, so the flash
 * page recomposes when page 0 is first measured or changes size.
 */
package app.overlay;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import compat.compose.Updater;

import app.ui.state.HeightSetter;
import global.tar.greatsage.data.FlashOverview;

import java.util.List;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Content of one page of the sheet's horizontal pager: the trading page first,
 * then the flash page sized to the first page's height.
 */
public final class SheetPage implements kotlin.jvm.functions.Function4 {
    /**
     * Measured height of page 0 in pixels, shared by both branches; while it is 0 or less, the
     * flash page gets no fixed height.
     */
    public final MutableState pageHeight;
    public final TradingSnapshot snapshot;
    public final kotlin.jvm.functions.Function0 onAction;
    public final kotlin.jvm.functions.Function1 onChange;
    public final FlashOverview overview;
    public final List items;
    public final kotlin.jvm.functions.Function2 onItemAction;

    public SheetPage(MutableState pageHeight, TradingSnapshot snapshot, kotlin.jvm.functions.Function0 onAction, kotlin.jvm.functions.Function1 onChange,
            FlashOverview overview, List items, kotlin.jvm.functions.Function2 onItemAction) {
        this.pageHeight = pageHeight;
        this.snapshot = snapshot;
        this.onAction = onAction;
        this.onChange = onChange;
        this.overview = overview;
        this.items = items;
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke(Object scope, Object pageArg, Object composerArg, Object changedArg) {
        j0.z pagerScope = (j0.z) scope;
        // Only 0 selects the trading page; every other index, including 2 and above, selects the
        // flash page.
        int page = ((Number) pageArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1255315024, changed, -1,
                    "global.tar.greatsage.service.Sheet.<anonymous>.<anonymous>.<anonymous> (QuickStart.kt:517)");
        }
        androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
        MutableState state = pageHeight;
        // Each branch opens its own replace group with a distinct key, so switching the index
        // replaces the subtree rather than updating the other page's nodes in place.
        if (page == 0) {
            composer.startReplaceGroup(2041770177);
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            composer.startReplaceGroup(-1042513455);
            // The HeightSetter is created only when the slot is empty, on the first composition
            // here; later passes reuse the same instance, so onSizeChanged keeps receiving an
            // equal callback.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new HeightSetter(state, 2);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 onSize = (kotlin.jvm.functions.Function1) remembered;
            composer.endReplaceGroup();
            androidx.compose.ui.Modifier measured = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(fullWidth, onSize);
            androidx.compose.ui.Alignment.Horizontal horizontal = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy policy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontal, composer, 48);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, measured);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            // Node emission needs a real applier; invalidApplier throws when none is present.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first insertion a new layout node is built from the constructor factory; on
            // recomposition the node already at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when it differs from the
            // remembered one, so an unchanged hash causes no update on recomposition.
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
            }
            Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Called between creating or reusing the node and endNode, so TradingPage's content
            // becomes this measured node's child.
            QuickStartKt.TradingPage(snapshot, onAction, onChange, composer, 6);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2041974839);
            androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(base, 1.0F);
            // While pageHeight is 0 or less, the plain base modifier is used and the flash page
            // takes its natural height until page 0 has reported a size.
            composer.startReplaceGroup(-1042507180);
            // match the measured height of the first page once it is known
            androidx.compose.ui.Modifier sized = ((Number) state.getValue()).intValue() > 0
                    ? androidx.compose.foundation.layout.c_2.h(base,
                    composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()).V(((Number) state.getValue()).intValue())) : base;
            composer.endReplaceGroup();
            // fillMaxWidth comes first and the optional height is chained after it, so the page
            // fills the width whether or not a height is known.
            androidx.compose.ui.Modifier combined = fullWidth.then(sized);
            androidx.compose.ui.layout.MeasurePolicy policy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, combined);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (nodeComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setHash);
            }
            Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
            kotlin.jvm.functions.Function2 itemAction = onItemAction;
            // A changed mask of 0 gives FlashPage no stability hints, so it compares its own
            // arguments.
            QuickStartKt.FlashPage(overview, items, itemAction, composer, 0);
            composer.endNode();
            composer.endReplaceGroup();
        }
        // Trace end is emitted only when tracing is active, matching the guarded start at the top.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
