/*
 * Supplies two composable bodies for an open trade, chosen by kind. Kind 0 draws a MastLive mark,
 * then a headline built from the trade's side and level, with a count suffix when the trades list
 * holds more than one entry. A second line shows "Demo · open" or "Open" depending on the demo
 * state. Any other kind renders only when a trade is present: a spacer, an animated bar driven by
 * the trade's progress, another spacer, and a row of stop-loss, entry and take-profit texts. Both
 * bodies read shared state from MastLive and colors from IslandColors.
 */
package app.island;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;

import java.util.List;
import java.util.Locale;

import app.animation.AnimationSpecs;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.font.FontWeight;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.layout.Arrangements;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;
import app.math.UiUtilsKt;
import app.text2.Strings;
import app.text.Oscillator;
import app.ui5.TextComposable;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class TradeCompose implements Function2 {
    /**
     * 0 selects the headline body. Every other value selects the progress-and-levels body.
     */
    public final int kind;
    /**
     * May be null. The headline body falls back to empty strings, and the other body emits
     * nothing.
     */
    public final TradeRecord trade;

    /**
     * Here the record comes first and the kind second, the reverse of the positional order used by
     * NewsCompose.
     */
    public TradeCompose(TradeRecord tradeRecord, int kind) {
        this.kind = kind;
        this.trade = tradeRecord;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the flags report no change and the composer is skipping, the previous
                // output is kept.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-774190963, intValue, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-5.<anonymous>.<anonymous> (IslandTrade.kt:99)");
                }
                MastLive.INSTANCE.Mark(28, composer, 54);
                TradeRecord tradeRecord = this.trade;
                String str = "";
                String side;
                String sideText;
                // Side is upper-cased with Locale.ROOT, so the result does not depend on the
                // device locale. For example, "buy" becomes "BUY". A null record or side yields an
                // empty string.
                if (tradeRecord != null && (side = tradeRecord.side) != null) {
                    sideText = side.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(sideText, "toUpperCase(...)");
                } else {
                    sideText = "";
                }
                String level;
                if (tradeRecord == null || (level = tradeRecord.level) == null) {
                    level = "";
                }
                MutableState mutableState = MastLive.INSTANCE.getTradesState();
                // The suffix appears only for lists of more than one entry, and the count passed
                // is size minus one. For example, 3 trades passes 2 to prefixCount. With 0 or 1
                // trades the suffix is the empty string.
                String sb = Oscillator.concat(sideText, " ", level, ((List) mutableState.getValue()).size() > 1 ? Strings.prefixCount(((List) mutableState.getValue()).size() - 1, " +") : str);
                IslandColors.INSTANCE.getClass();
                TextComposable.render(sb, null, IslandColors.White, TextUnitKt.getSp(14.5), null, FontWeight.Headline, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199680, 3072, 122834);
                // This reads the demo state during composition, so a change to it recomposes this
                // body with the other label.
                String str4 = ((Boolean) MastLive.INSTANCE.getDemoState().getValue()).booleanValue() ? "Demo \u00b7 open" : "Open";
                TextComposable.render(str4, null, IslandColors.Translucent, TextUnitKt.getSp(12.5), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(206763851, intValue, -1, "global.tar.greatsage.ui.island.ComposableSingletons$IslandTradeKt.lambda-5.<anonymous>.<anonymous> (IslandTrade.kt:105)");
                }
                TradeRecord tradeRecord = this.trade;
                // With a null trade only the trace calls run, and no spacer, bar or row is
                // emitted.
                if (tradeRecord != null) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 12), composer, 6);
                    // Ride bar: the trade's progress (percent, 50 when unknown) animated as a 0..1 fraction.
                    Double ridePercent = tradeRecord.progress;
                    // Progress maps to a fraction: 75.0 gives 0.75, null gives 50/100 = 0.5, 130
                    // clamps to 1.0, and -10 clamps to 0.0. The change animates over a 1200 ms
                    // tween with a 0.01 visibility threshold.
                    State rideFraction = AnimateAsStateKt.animateFloatAsState(UiUtilsKt.coerceInFloat((float) ((ridePercent != null ? ridePercent.doubleValue() : 50.0) / 100.0), 0.0F, 1.0F), AnimationSpecs.tween(1200, 0, null, 6), 0.01f, "ride", null, composer, 3120, 20);
                    Modifier barModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 16);
                    composer.startReplaceGroup(749582513);
                    // The draw callback is keyed on the State object rather than its value, so it
                    // is rebuilt only when a different State instance arrives.
                    boolean changed = composer.changed(rideFraction);
                    Object drawBar = composer.rememberedValue();
                    if (changed || drawBar == Composer.Companion.getEmpty()) {
                        drawBar = new StateDrawer(rideFraction, 0);
                        composer.updateRememberedValue(drawBar);
                    }
                    Function1 onDraw = (Function1) drawBar;
                    composer.endReplaceGroup();
                    CanvasKt.Canvas(barModifier, onDraw, composer, 6);
                    SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifierCompanion, 6), composer, 6);
                    // Levels row: stop loss, entry and take profit.
                    Modifier rowModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
                    // SpaceBetween places stop loss at the start, take profit at the end, and
                    // entry between them, all aligned to the top.
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.SpaceBetween, Alignments.Top, composer, 6);
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
                    ComposeNodes.Companion.getClass();
                    Function0 factory = NodeSetters.Constructor;
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new row node is created on first composition and reused afterwards. The
                    // measure policy, locals, key hash and modifier are then applied to it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Composer updater = Updater.constructor_impl(composer);
                    Updater.set_impl_2(updater, measurePolicy, NodeSetters.SetMeasurePolicy);
                    Updater.set_impl_2(updater, currentCompositionLocalMap, NodeSetters.SetLocalMap);
                    Function2 keyHashSetter = NodeSetters.SetKeyHash;
                    // The key hash is set only on insertion or when it differs from the remembered
                    // value.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                        Oscillator.applyKeyHash(currentCompositeKeyHash, updater, currentCompositeKeyHash, keyHashSetter);
                    }
                    Updater.set_impl_2(updater, modifier, NodeSetters.SetModifier);
                    Object stopLoss = tradeRecord.sl;
                    // A missing level is shown as an em dash, so each of the three texts always
                    // has a value after its prefix.
                    String stopLossText = Strings.prefixValue(stopLoss == null ? "\u2014" : stopLoss, "SL ");
                    IslandColors.INSTANCE.getClass();
                    // Stop loss and take profit use their own IslandColors entries. Entry uses the
                    // translucent color shared with the status line.
                    TextComposable.render(stopLossText, null, IslandColors.StopLoss, TextUnitKt.getSp(12.5), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    Object entry = tradeRecord.entry;
                    TextComposable.render(Strings.prefixValue(entry == null ? "\u2014" : entry, "In "), null, IslandColors.Translucent, TextUnitKt.getSp(12.5), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    Object takeProfit = tradeRecord.tp;
                    TextComposable.render(Strings.prefixValue(takeProfit == null ? "\u2014" : takeProfit, "TP "), null, IslandColors.TakeProfit, TextUnitKt.getSp(12.5), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // This closes the levels row node. The three texts above are its only
                    // children.
                    composer.endNode();
                }
                // This matches the trace start above and runs whether or not a trade was present.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
