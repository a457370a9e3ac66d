/*
 * Draws the body of one open-trade card. A row holds the trade's level mark, then a column with
 * the side chip, the "Step Index" label and the progress text, then the profit through
 * RollingMoney in the accent colour; MastParts.Bar follows below the row. Three nodes are opened
 * by hand and closed innermost first: the outer row, the column inside it, and the row with the
 * chip and the label. The LayoutNode constructor and node setters fetched for the outer row are
 * reused for the two inner nodes. Progress feeds both the text and the bar, each bounded
 * differently.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.text.Oscillator;
import app.text2.Strings;
import app.theme.AppFonts;
import app.theme.TextStyles;

import global.tar.greatsage.data.MastStore;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Content lambda for a MastCard: invoke takes the ColumnScope, the Composer and change flags, and
 * returns kotlin.Unit on every path.
 */
public final class OpenTradeCard implements kotlin.jvm.functions.Function3 {
    /**
     * Colour held as a long, used both for the profit text style and for the bar.
     */
    public final long $accent;
    public final MastStore.Trade $o;

    public OpenTradeCard(MastStore.Trade trade, long accent) {
        this.$o = trade;
        this.$accent = accent;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope MastCard = (androidx.compose.foundation.layout.ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(MastCard, "$this$MastCard");
        // Skips the body only when the flags masked with 17 equal 16 and the composer allows
        // skipping.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1518039109, intValue, -1, "global.tar.greatsage.ui.screens.mast.OpenStrip.<anonymous> (MastHome.kt:140)");
        }
        final androidx.compose.ui.Alignment.Vertical vertical = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

        // Outer row, centred vertically; it stays open until the endNode after RollingMoney, so
        // the mark, the column and the profit are its children.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = e0.p0_2.b(horizontalArrangement, vertical, composer, 48);
        int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        final androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, companion);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 LayoutNode = ComposeUiNode.Companion.getConstructor();
        // invalidApplier is called when no applier is attached, before any node is started.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(LayoutNode);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl = Updater.constructor_impl(composer);
        kotlin.jvm.functions.Function2 Initializer = ComposeUiNode.Companion.getSetMeasurePolicy();


        Updater.set_impl_2(composerConstructor_impl, measurePolicy, Initializer);
        kotlin.jvm.functions.Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, SetResolvedCompositionLocals);
        kotlin.jvm.functions.Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

        // The key hash is rewritten only on insert or when it differs from the remembered value.
        if (composerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(keyHash))) {
            Oscillator.updateCompositeKeyHash(keyHash, composerConstructor_impl, keyHash, SetCompositeKeyHash);
        }
        kotlin.jvm.functions.Function2 modifierInitializer = ComposeUiNode.Companion.getSetModifier();
        Updater.set_impl_2(composerConstructor_impl, modifierD, modifierInitializer);
        e0.s0 rowScope = e0.s0.a;
        MastStore.Trade trade = this.$o;

        // The mark gets the trade's level and 36, and it comes first in the row, ahead of the
        // column.
        MastHomeKt.mark(trade.getLevel(), 36, null, composer, 48, 4);
        androidx.compose.ui.Modifier modifierN = androidx.compose.foundation.layout.a_2.n(12, 0.0f, 2, rowScope.a(companion, 1.0f, true));

        // Opens the column holding the chip row and the progress text; it closes at the endNode
        // right after the progress text.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
        int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifierD2 = z0.a_2.d(composer, modifierN);

        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(LayoutNode);
        } else {
            composer.useNode();
        }
        // Strings.setUpNode takes this column's measure policy and locals with the outer row's
        // setters and returns the updater composer for the rest of the writes.
        Composer composerConstructor_impl2 = Strings.setUpNode(composer, measurePolicy2, Initializer, currentCompositionLocalMap2, SetResolvedCompositionLocals);
        if (composerConstructor_impl2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl2.rememberedValue(), Integer.valueOf(keyHash2))) {
            Oscillator.updateCompositeKeyHash(keyHash2, composerConstructor_impl2, keyHash2, SetCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor_impl2, modifierD2, modifierInitializer);
        // Opens the inner row for the side chip and the label; it closes right after the label
        // text.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = e0.p0_2.b(horizontalArrangement, vertical, composer, 48);
        int keyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifierD3 = z0.a_2.d(composer, companion);

        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(LayoutNode);
        } else {
            composer.useNode();
        }
        Composer composerConstructor_impl3 = Strings.setUpNode(composer, measurePolicy3, Initializer, currentCompositionLocalMap3, SetResolvedCompositionLocals);
        if (composerConstructor_impl3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerConstructor_impl3.rememberedValue(), Integer.valueOf(keyHash3))) {
            Oscillator.updateCompositeKeyHash(keyHash3, composerConstructor_impl3, keyHash3, SetCompositeKeyHash);
        }
        Updater.set_impl_2(composerConstructor_impl3, modifierD3, modifierInitializer);
        MastHomeKt.sideChip(composer, 0, trade.getSide());
        // The label is two spaces, "Step Index " and the level, appended after the chip.
        String stepText = Strings.concat("  Step Index ", trade.getLevel());
        RebuildColors.INSTANCE.getClass();
        u3_2.b(stepText, null, RebuildColors.darkPanel, TextUnitKt.getSp(14), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
        composer.endNode();

        // The int cast truncates the result of coerceAtLeast times 100: 0.457 gives 45.7 and shows as
        // "45% to target".
        String progressText = q0.i_2.o((int) (kotlin.ranges.RangesKt.coerceAtLeast(trade.getProgress(), 0.0d) * 100), "% to target");
        // Here progress only has a floor: -0.2 reads "0% to target", while 1.3 reads "130% to
        // target".
        u3_2.b(progressText, androidx.compose.foundation.layout.a_2.p(companion, 0.0f, 2, 0.0f, 0.0f, 13), RebuildColors.accentMuted, TextUnitKt.getSp(12), null, null, AppFonts.mono, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576368, 0, 130992);
        composer.endNode();

        double profit = trade.getProfit();
        long accent = this.$accent;
        TextStyles.INSTANCE.getClass();
        // profitStyle is derived from TextStyles.Mono17 with the accent and 17 sp passed in, and
        // RollingMoney shows the trade's profit in it with the flag true.
        androidx.compose.ui.text.TextStyle profitStyle = g1.K_2.a(TextStyles.Mono17, accent, TextUnitKt.getSp(17), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777212);
        MastParts.RollingMoney(profit, profitStyle, null, true, composer, 3072, 4);
        composer.endNode();

        e0.f_2.b(androidx.compose.foundation.layout.c_2.h(companion, 10), composer, 6);
        // The bar clamps progress into 0..1 after a float cast, so 1.3 fills it and -0.2 leaves it
        // empty, unlike the text above, which has only a floor.
        MastParts.Bar(kotlin.ranges.RangesKt.coerceIn((float) trade.getProgress(), 0.0f, 1.0f), 0.0f, 0, 12, accent, composer, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return kotlin.Unit.INSTANCE;
        }
        return kotlin.Unit.INSTANCE;
    }
}
