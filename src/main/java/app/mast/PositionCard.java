/*
 * Composes the body of one open-trade card into a ColumnScope, reading every figure from the
 * captured Trade and the shared positions state. The typed invoke first builds a header row: a
 * mark for the trade level, a column with the side chip, step label and details line, and an
 * end-aligned column with the rolling profit and its R multiple. Below the header it adds a price
 * sparkline, the trade ruler, a Stop / Now / Target row, a progress message, three action buttons
 * and a risk footer with an optional Journal link. Each layout node is opened with
 * startReusableNode and closed with endNode in strict nesting order, so a new child must go
 * between the right pair of calls. Clicks reach the caller through onAction, wrapped with a
 * different index per button, and through the optional journal callback.
 */
package app.mast;

import app.chart.SparklineKt;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.ui.components3.OrbDefaults;
import app.ui.screens3.IndexedClickAction;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import global.tar.greatsage.data.MastStore;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * All inputs are final fields set once by the constructor, and invoke reads them again on each
 * composition. The card therefore shows whatever the Trade getters and the positions state return
 * at that moment.
 */
public final class PositionCard implements kotlin.jvm.functions.Function3 {
    /**
     * Colour of the large profit figure. It is applied as the colour argument when the tabular
     * title style is adjusted for the rolling money value.
     */
    public final long $color;
    /**
     * May be null. In that case the footer's risk line gets an empty open-time part instead of " ·
     * open …".
     */
    public final Duration $openDuration;
    /**
     * Shared by all three action buttons. Each button wraps it in its own IndexedClickAction, with
     * index 9 for Stop, 10 for Target and 11 for Close.
     */
    public final kotlin.jvm.functions.Function1 $onAction;
    /**
     * May be null. In that case the Journal link row is never composed in the footer.
     */
    public final kotlin.jvm.functions.Function0 $onJournalClick;
    /**
     * Read as a List and passed to Sparkline, but only when the list holds more than one element.
     */
    public final MutableState $positions$delegate;
    public final MastStore.Trade $trade;

    /**
     * Stores the arguments without checks. A null trade would only fail later, with a
     * NullPointerException on the first getter call inside invoke.
     */
    public PositionCard(MastStore.Trade trade, long color, MutableState positions, kotlin.jvm.functions.Function1 onAction, Duration duration, kotlin.jvm.functions.Function0 onJournalClick) {
        this.$trade = trade;
        this.$color = color;
        this.$positions$delegate = positions;
        this.$onAction = onAction;
        this.$openDuration = duration;
        this.$onJournalClick = onJournalClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Emits the whole card in one pass. The parameter i carries the change flags that decide
     * between recomposing and skipping, and all node creation and closing happen inline in the
     * order the card appears on screen.
     */
    public final void invoke(androidx.compose.foundation.layout.ColumnScope MastCard, Composer composer, int i) {
        // The receiver must be non-null; otherwise checkNotNullParameter throws and names the
        // receiver.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(MastCard, "$this$MastCard");
        // The body runs unless the masked flags equal 16 and the composer reports it may skip. The
        // skip path goes straight to skipToGroupEnd at the bottom and keeps the previous output.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // Tracing is only recorded while a trace is active, so a normal run pays just this
            // check. The traceEventEnd call near the end of the body pairs with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-593802708, i, -1, "global.tar.greatsage.ui.screens.mast.PositionCard.<anonymous> (MastPositions.kt:103)");
            }
            androidx.compose.ui.Alignment.Vertical centerVertical = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            // Measure policy for the header row, built from start arrangement and vertical
            // centring. The same two values are reused for the title row and the footer row
            // further down.
            androidx.compose.ui.layout.MeasurePolicy rowPolicyB = e0.p0_2.b(horizontalArrangement, centerVertical, composer, 48);
            // The key hash and locals are captured before the node starts, so they describe this
            // node's position in the composition. Both are then written into the node.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifierD = z0.a_2.d(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // One node factory, taken from the ComposeUiNode constructor, serves every node this
            // method creates.
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Building layout nodes requires an applier. When none is present, invalidApplier
            // raises an error rather than letting the code continue without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition (inserting), a fresh node is made from the factory. On later
            // passes the existing node is reused, so its state survives recomposition.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerConstructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(nodeComposerConstructor_impl, rowPolicyB, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(nodeComposerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or its remembered hash differs
            // from the current one. An unchanged node is left as it is.
            if (nodeComposerConstructor_impl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerConstructor_impl.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, nodeComposerConstructor_impl, currentCompositeKeyHash, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerConstructor_impl, rowModifierD, ComposeUiNode.Companion.getSetModifier());
            e0.s0 rowScope = e0.s0.a;
            // The first child of the header row, built from the trade level. It comes before the
            // details column, so it sits at the row's start.
            MastHomeKt.mark(this.$trade.getLevel(), 42, null, composer, 48, 4);
            androidx.compose.ui.Modifier modifierN = androidx.compose.foundation.layout.a_2.n(12, 0.0f, 2, rowScope.a(modifierCompanion, 1.0f, true));
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Horizontal horizontalAlignStart = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicyA = e0.y_2.a(verticalArrangement, horizontalAlignStart, composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, modifierN);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Receives the same measure-policy and locals setters that the header row set through
            // two Updater calls. The composer it returns is used for the key-hash check and the
            // modifier update that follow, the same steps the header row took directly.
            Composer nodeComposerK = app.text2.Strings.setUpNode(composer, columnPolicyA, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerK.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerK.rememberedValue(), currentCompositeKeyHash2)) {
                L0.L_2.u(currentCompositeKeyHash2, nodeComposerK, currentCompositeKeyHash2, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerK, modifierD, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.layout.MeasurePolicy rowPolicyB2 = e0.p0_2.b(horizontalArrangement, centerVertical, composer, 48);
            int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD2 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerL = app.text2.Strings.setUpNode(composer, rowPolicyB2, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerL.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerL.rememberedValue(), currentCompositeKeyHash3)) {
                L0.L_2.u(currentCompositeKeyHash3, nodeComposerL, currentCompositeKeyHash3, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerL, modifierD2, ComposeUiNode.Companion.getSetModifier());
            // The title row holds the side chip, followed by the step label.
            MastHomeKt.sideChip(composer, 0, this.$trade.getSide());
            // The label text begins with two spaces, which keep it apart from the chip in front of
            // it; the trade level is passed with it.
            String stepLabel = Z.v0_2.j("  Step Index ", this.$trade.getLevel());
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.defaultFamily;
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleSize = TextUnitKt.getSp(15);
            RebuildColors.INSTANCE.getClass();
            long primaryColor = RebuildColors.textPrimary;
            u3_2.b(stepLabel, null, primaryColor, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772928, 0, 130962);
            // This endNode closes only the title row. The details line below still belongs to the
            // enclosing column.
            composer.endNode();
            // Example: a volume of 0.1 gives "0.10 lots · in at " followed by the formatted entry,
            // " · " and the formatted open time. %.2f follows the default locale, so the decimal
            // separator can be a comma.
            String detailsLine = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.$trade.getVolume())}, 1)) + " lots · in at " + MastParts.formatValue(this.$trade.getEntry()) + " · " + MastScreenKt.formatTime(this.$trade.getOpenedAt());
            long detailsSize = TextUnitKt.getSp(12);
            long secondaryColor = RebuildColors.textSecondary;
            u3_2.b(detailsLine, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 2, 0.0f, 0.0f, 13), secondaryColor, detailsSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576368, 0, 130992);
            // Closes the details column. The next column is its sibling in the header row and is
            // aligned to the end.
            composer.endNode();
            androidx.compose.ui.Alignment.Horizontal horizontalAlignEnd = androidx.compose.ui.Alignment.Companion.getEnd();
            androidx.compose.ui.layout.MeasurePolicy columnPolicyA2 = e0.y_2.a(verticalArrangement, horizontalAlignEnd, composer, 48);
            int currentCompositeKeyHash4 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier Modifier2 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerK2 = app.text2.Strings.setUpNode(composer, columnPolicyA2, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap4, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerK2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerK2.rememberedValue(), currentCompositeKeyHash4)) {
                L0.L_2.u(currentCompositeKeyHash4, nodeComposerK2, currentCompositeKeyHash4, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerK2, Modifier2, ComposeUiNode.Companion.getSetModifier());
            double profit = this.$trade.getProfit();
            TextStyles.INSTANCE.getClass();
            androidx.compose.ui.text.TextStyle tabularTitleStyle = TextStyles.tabularTitleStyle;
            long longMoney = TextUnitKt.getSp(22);
            // The profit is passed as a raw double. Its style is the tabular title style adjusted
            // with the caller's colour and 22 sp.
            MastParts.RollingMoney(profit, g1.K_2.a(tabularTitleStyle, this.$color, longMoney, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777212), null, true, composer, 3072, 4);
            // A replace group wraps the optional R-multiple text, so the slot layout stays
            // consistent whether or not the text is emitted on a given pass.
            composer.startReplaceGroup(-310160818);
            // Profit in multiples of the risked amount, only when a risk is set.
            if (this.$trade.getRisk() > 0.0d) {
                // The ratio is profit divided by risk. The risk check above keeps this division
                // away from zero and negative values. Example: a profit of 150 on a risk of 100
                // gives the pieces "+", "1.50" and "R". A profit of -50 gives "", "-0.50" and "R",
                // because the format already supplies the minus sign.
                u3_2.b(A4.c_2.m(this.$trade.getProfit() >= 0.0d ? "+" : "", String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.$trade.getProfit() / this.$trade.getRisk())}, 1)), "R"), null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.tabularBodyStyle, composer, 384, 1572864, 65530);
            }
            composer.endReplaceGroup();
            // The first endNode closes the profit column and the second closes the header row.
            // Everything after this is emitted directly into the card's ColumnScope.
            composer.endNode();
            composer.endNode();
            composer.startReplaceGroup(1407059158);
            State state = this.$positions$delegate;
            // A line needs at least two points, so an empty or one-element list draws nothing. The
            // state is read again on the next line, and reading it makes a change in positions
            // trigger recomposition. The entry price and the profit-sign flag go along with the
            // list.
            if (((List) state.getValue()).size() > 1) {
                SparklineKt.Sparkline((List) state.getValue(), this.$trade.getEntry(), this.$trade.getProfit() >= 0.0d, androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13), 0.0f, composer, 3072);
            }
            composer.endReplaceGroup();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14), composer, 6);
            // The arguments must stay in this order: side, stop, entry, target, then current
            // price.
            MastParts.TradeRuler(this.$trade.getSide(), this.$trade.getSl(), this.$trade.getEntry(), this.$trade.getTp(), this.$trade.getPrice(), 0.0f, null, composer, 0);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composer, 6);
            // The values row spans the full width and aligns its three columns to the top. The
            // first column is start-aligned (Stop), the second centred (Now) and the third
            // end-aligned (Target).
            androidx.compose.ui.Modifier modifierF = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
            androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.ui.layout.MeasurePolicy rowPolicyB3 = e0.p0_2.b(horizontalArrangement, rowAlignment, composer, 0);
            int currentCompositeKeyHash5 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD3 = z0.a_2.d(composer, modifierF);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerL2 = app.text2.Strings.setUpNode(composer, rowPolicyB3, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap5, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerL2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerL2.rememberedValue(), currentCompositeKeyHash5)) {
                L0.L_2.u(currentCompositeKeyHash5, nodeComposerL2, currentCompositeKeyHash5, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerL2, modifierD3, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.layout.MeasurePolicy columnPolicyA3 = e0.y_2.a(verticalArrangement, horizontalAlignStart, composer, 0);
            int currentCompositeKeyHash6 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD4 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerK3 = app.text2.Strings.setUpNode(composer, columnPolicyA3, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap6, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerK3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerK3.rememberedValue(), currentCompositeKeyHash6)) {
                L0.L_2.u(currentCompositeKeyHash6, nodeComposerK3, currentCompositeKeyHash6, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerK3, modifierD4, ComposeUiNode.Companion.getSetModifier());
            // The Stop label uses the stop colour, and its value below is formatted from getSl
            // with the tabular label style at 13 sp.
            MastParts.Label(390, 2, RebuildColors.stopColor, composer, "Stop", null);
            String strFormatValue = MastParts.formatValue(this.$trade.getSl());
            androidx.compose.ui.text.TextStyle labelStyle = TextStyles.tabularLabelStyle;
            u3_2.b(strFormatValue, null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(labelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 384, 0, 65530);
            composer.endNode();
            e0.f_2.b(rowScope.a(modifierCompanion, 1.0f, true), composer, 0);
            androidx.compose.ui.layout.MeasurePolicy columnPolicyA4 = e0.y_2.a(verticalArrangement, androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 48);
            int currentCompositeKeyHash7 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD5 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerK4 = app.text2.Strings.setUpNode(composer, columnPolicyA4, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap7, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerK4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerK4.rememberedValue(), currentCompositeKeyHash7)) {
                L0.L_2.u(currentCompositeKeyHash7, nodeComposerK4, currentCompositeKeyHash7, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerK4, modifierD5, ComposeUiNode.Companion.getSetModifier());
            // The Now column shows the trade's current price, in the same 13 sp tabular style as
            // the other two values.
            MastParts.Label(6, 6, 0L, composer, "Now", null);
            u3_2.b(MastParts.formatValue(this.$trade.getPrice()), null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(labelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 384, 0, 65530);
            composer.endNode();
            e0.f_2.b(rowScope.a(modifierCompanion, 1.0f, true), composer, 0);
            androidx.compose.ui.layout.MeasurePolicy columnPolicyA5 = e0.y_2.a(verticalArrangement, horizontalAlignEnd, composer, 48);
            int currentCompositeKeyHash8 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD6 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerK5 = app.text2.Strings.setUpNode(composer, columnPolicyA5, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap8, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerK5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerK5.rememberedValue(), currentCompositeKeyHash8)) {
                L0.L_2.u(currentCompositeKeyHash8, nodeComposerK5, currentCompositeKeyHash8, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerK5, modifierD6, ComposeUiNode.Companion.getSetModifier());
            // The Target label uses the target colour, and its value comes from getTp.
            MastParts.Label(390, 2, RebuildColors.targetColor, composer, "Target", null);
            u3_2.b(MastParts.formatValue(this.$trade.getTp()), null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, g1.K_2.a(labelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213), composer, 384, 0, 65530);
            composer.endNode();
            // The first endNode closes the Target column and the second closes the values row.
            composer.endNode();
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
            // The cast truncates toward zero: a progress of 0.736 gives 73, and -0.12 gives -12.
            int iProgress = (int) (this.$trade.getProgress() * 100);
            // From 70% of the way to target on, closing early and moving the target are allowed.
            u3_2.b(this.$trade.getProgress() >= 0.7d ? q0.i_2.o(iProgress, "% to target. You may close early or bring the target in, with a reason.") : q0.i_2.o(iProgress < 0 ? 0 : iProgress, "% to target. Closing early and moving the target open at 70%. The stop only tightens."), null, secondaryColor, TextUnitKt.getSp(12.5d), null, null, fontFamily, 0L, null, null, TextUnitKt.getSp(18), 0, false, 0, 0, null, null, composer, 1576320, 6, 129970);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
            // The button row is top-aligned, and its three buttons each receive the same modifier
            // built from rowScope with 1.0f and true.
            androidx.compose.ui.layout.MeasurePolicy rowPolicyB4 = e0.p0_2.b(e0.m_2.h(8), rowAlignment, composer, 6);
            int currentCompositeKeyHash9 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap9 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD7 = z0.a_2.d(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerL3 = app.text2.Strings.setUpNode(composer, rowPolicyB4, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap9, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerL3.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerL3.rememberedValue(), currentCompositeKeyHash9)) {
                L0.L_2.u(currentCompositeKeyHash9, nodeComposerL3, currentCompositeKeyHash9, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerL3, modifierD7, ComposeUiNode.Companion.getSetModifier());
            androidx.compose.ui.Modifier modifierA = rowScope.a(modifierCompanion, 1.0f, true);
            Integer stopIcon = 2131231132;
            // The click handler is kept in the composer's memory. A new IndexedClickAction is
            // created only when onAction has changed or nothing has been stored yet, so an
            // unchanged callback keeps the same handler instance across recompositions.
            composer.startReplaceGroup(2014335336);
            boolean zChanged = composer.changed(this.$onAction);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new IndexedClickAction(9, this.$onAction);
                composer.updateRememberedValue(objRememberedValue);
            }
            composer.endReplaceGroup();
            MastParts.GhostButton("Stop", modifierA, false, stopIcon, (kotlin.jvm.functions.Function0) objRememberedValue, composer, 6, 4);
            androidx.compose.ui.Modifier modifierA2 = rowScope.a(modifierCompanion, 1.0f, true);
            // Uses the same 0.7 threshold as the progress message and the Close button. All four
            // checks must be changed together, or the text and the buttons will disagree.
            boolean targetEnabled = this.$trade.getProgress() >= 0.7d;
            Integer targetIcon = 2131231140;
            composer.startReplaceGroup(2014339464);
            boolean zChanged2 = composer.changed(this.$onAction);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new IndexedClickAction(10, this.$onAction);
                composer.updateRememberedValue(objRememberedValue2);
            }
            composer.endReplaceGroup();
            MastParts.GhostButton("Target", modifierA2, targetEnabled, targetIcon, (kotlin.jvm.functions.Function0) objRememberedValue2, composer, 6, 0);
            androidx.compose.ui.Modifier modifierA3 = rowScope.a(modifierCompanion, 1.0f, true);
            // The Close icon also switches at the 0.7 threshold, alongside the button's enabled
            // flag on the next line.
            int closeIconRes = this.$trade.getProgress() >= 0.7d ? 2131231054 : 2131231101;
            boolean closeEnabled = this.$trade.getProgress() >= 0.7d;
            Integer closeIcon = closeIconRes;
            composer.startReplaceGroup(2014345323);
            boolean zChanged3 = composer.changed(this.$onAction);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                objRememberedValue3 = new IndexedClickAction(11, this.$onAction);
                composer.updateRememberedValue(objRememberedValue3);
            }
            composer.endReplaceGroup();
            MastParts.GhostButton("Close", modifierA3, closeEnabled, closeIcon, (kotlin.jvm.functions.Function0) objRememberedValue3, composer, 6, 0);
            // Closes the button row. The footer row after it gets a modifier built from the same
            // values used above the sparkline.
            composer.endNode();
            androidx.compose.ui.Modifier modifierP = androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 12, 0.0f, 0.0f, 13);
            androidx.compose.ui.layout.MeasurePolicy rowPolicyB5 = e0.p0_2.b(horizontalArrangement, centerVertical, composer, 48);
            int currentCompositeKeyHash10 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap10 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD8 = z0.a_2.d(composer, modifierP);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer nodeComposerL4 = app.text2.Strings.setUpNode(composer, rowPolicyB5, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap10, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            if (nodeComposerL4.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerL4.rememberedValue(), currentCompositeKeyHash10)) {
                L0.L_2.u(currentCompositeKeyHash10, nodeComposerL4, currentCompositeKeyHash10, keyHashSetter);
            }
            Updater.set_impl_2(nodeComposerL4, modifierD8, ComposeUiNode.Companion.getSetModifier());
            String strFormatCurrency = MastParts.formatCurrency(this.$trade.getRisk());
            // The reward-to-risk value is formatted with two decimals; for example, 2.5 becomes
            // "2.50" and follows "1:" in the risk line.
            String rrText = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(this.$trade.getRr())}, 1));
            Duration duration = this.$openDuration;
            String openLabel;
            if (duration != null) {
                long hours = duration.toHours();
                String elapsed;
                // Durations of a full hour or more use whole hours plus the leftover minutes. For
                // example, 125 minutes gives toHours 2 and toMinutesPart 5, so "2 h 5 min".
                // Anything with zero or fewer whole hours takes the minutes branch.
                if (hours > 0) {
                    elapsed = duration.toHours() + " h " + duration.toMinutesPart() + " min";
                } else {
                    // The total minutes are passed with " min"; for example, 45 minutes passes 45.
                    // A duration under one minute passes 0.
                    elapsed = u.r_2.d(duration.toMinutes(), " min");
                }
                String openPart = Z.v0_2.j(" · open ", elapsed);
                // A null result falls back to an empty string, so the risk line never receives
                // null for its open-time part.
                openLabel = openPart == null ? "" : openPart;
            } else {
                openLabel = "";
            }
            // The pieces are passed in this order: "Risk ", the formatted risk amount, " · 1:",
            // the ratio text, and the open-time part, which may be empty.
            String riskLine = u.r_2.e("Risk ", strFormatCurrency, " · 1:", rrText, openLabel);
            androidx.compose.ui.text.TextStyle bodyStyle = TextStyles.tabularBodyStyle;
            u3_2.b(riskLine, rowScope.a(modifierCompanion, 1.0f, true), secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 1572864, 65528);
            composer.startReplaceGroup(2014358935);
            kotlin.jvm.functions.Function0 function0 = this.$onJournalClick;
            // The Journal link exists only when a callback was given. The callback is passed into
            // the modifier chain, clipped with the orb spacing shape, and that chain is what the
            // link row receives.
            if (function0 != null) {
                OrbDefaults.INSTANCE.getClass();
                androidx.compose.ui.Modifier modifierL = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.g(ClipKt.clip(modifierCompanion, OrbDefaults.spacing8), false, null, function0, 7), 4);
                androidx.compose.ui.layout.MeasurePolicy rowPolicyB6 = e0.p0_2.b(horizontalArrangement, centerVertical, composer, 48);
                int currentCompositeKeyHash11 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap11 = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier modifierD9 = z0.a_2.d(composer, modifierL);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Composer nodeComposerL5 = app.text2.Strings.setUpNode(composer, rowPolicyB6, ComposeUiNode.Companion.getSetMeasurePolicy(), currentCompositionLocalMap11, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                if (nodeComposerL5.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(nodeComposerL5.rememberedValue(), currentCompositeKeyHash11)) {
                    L0.L_2.u(currentCompositeKeyHash11, nodeComposerL5, currentCompositeKeyHash11, keyHashSetter);
                }
                Updater.set_impl_2(nodeComposerL5, modifierD9, ComposeUiNode.Companion.getSetModifier());
                androidx.compose.ui.graphics.painter.Painter journalIcon = PainterResources_androidKt.painterResource(2131231093, composer, 0);
                long wineColor = RebuildColors.accent;
                androidx.compose.ui.Modifier modifierO = androidx.compose.foundation.layout.c_2.o(modifierCompanion, 14);
                w0.k1_2.a(journalIcon, null, modifierO, wineColor, composer, 3504, 0);
                // The label starts with a space to separate it from the icon. The icon and the
                // text share the accent colour.
                u3_2.b(" Journal", null, wineColor, TextUnitKt.getSp(12.5d), null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772934, 0, 130962);
                composer.endNode();
            }
            // When this check passes, traceEventEnd closes the trace started at the top of the
            // body. Both branches then return.
            if (L0.L_2.w(composer)) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // The skip path: the composer moves past this group and keeps the nodes emitted by the
        // last full pass.
        composer.skipToGroupEnd();
    }
}
