/*
 * Composable body run inside a card's column scope. When the trade list holds more than one entry,
 * it calls ChartSection.chart with the status baseline and a remembered pick callback. Otherwise
 * it emits a 120-high centred box with a fixed loading string. In both cases it then emits a row
 * node with one clickable chip per timeframe pair. The three MutableState fields are read during
 * composition, so a change to the trade list or the selected code recomposes this body. Every
 * startReplaceGroup, startReusableNode and endNode call must stay paired in the order shown, or
 * the composer's slot positions go out of step.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import compat.compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import app.chart.ChartSection;
import app.gallery.StateSetterCallback;
import app.theme.AppFonts;
import app.theme.TextStyles;
import app.ui.components3.OrbDefaults;
import app.ui.screens3.SetStringStateAction;
import app.text.Oscillator;

import global.tar.greatsage.data.MastStore;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.unit.TextUnitKt;

// Card content of the home tab: the chart (or a loading text) and the timeframe chips.
public final class HomeTabContent implements Function3 {
    /**
     * Source of the chart baseline; a null status gives the chart a null baseline instead of
     * failing.
     */
    public final MastStore.Status status;
    /**
     * Holds a List that is read for its size and passed whole to the chart.
     */
    public final MutableState tradeList;
    /**
     * Never read here; it is only wrapped into the chart's remembered pick callback.
     */
    public final MutableState onTradeClick;
    /**
     * Compared with each timeframe code to decide which chip is selected; the chip click action is
     * built on it.
     */
    public final MutableState selectedCode;

    /**
     * Keeps the four references as given, so this body and its caller read and write the same
     * state objects.
     */
    public HomeTabContent(MastStore.Status status, MutableState state, MutableState state1, MutableState state2) {
        this.status = status;
        this.tradeList = state;
        this.onTradeClick = state1;
        this.selectedCode = state2;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.ColumnScope cardScope = (androidx.compose.foundation.layout.ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$MastCard");
        // With bit 16 set and bit 1 clear (flags & 17 == 16) and a composer that allows skipping,
        // the whole body is skipped and the earlier output stays.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace started here is ended at the bottom, only if tracing is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(432070293, intValue, -1, "global.tar.greatsage.ui.screens.mast.HomeTab.<anonymous>.<anonymous>.<anonymous> (MastHome.kt:89)");
            }
            List timeframes = MastHomeKt.timeframes;
            State state = this.tradeList;
            int size = ((List) state.getValue()).size();
            Modifier.Companion companionModifier = Modifier.Companion;
            // Two entries is the threshold: a list of 0 or 1 trades takes the else branch and
            // shows the loading text.
            if (size > 1) {
                composer.startReplaceGroup(-1704074052);
                List value = (List) state.getValue();
                MastStore.Status status = this.status;
                Double baseline = status != null ? status.getBaseline() : null;
                // Same 120 as the placeholder box height, so the card keeps its height when it
                // switches between chart and loading text.
                float height = 120;
                composer.startReplaceGroup(-1704072224);
                Object rememberedValue = composer.rememberedValue();
                // Remembered without a key: the callback is built on first composition of this
                // slot and reused afterwards, always wrapping the same onTradeClick state.
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StateSetterCallback(this.onTradeClick, 24);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 onPick = (Function1) rememberedValue;
                composer.endReplaceGroup();
                ChartSection.chart(value, baseline, null, height, onPick, composer, 27648);
                composer.endReplaceGroup();
            } else {
                // The placeholder has its own group key, so switching between chart and
                // placeholder replaces slots instead of reusing the chart's.
                composer.startReplaceGroup(-1704071194);
                Modifier boxModifier = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companionModifier, 1.0F),
                        120);
                MeasurePolicy boxPolicy = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                // Key hash and composition locals are captured before the node is opened, because
                // they are written into the node right after.
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = z0.a_2.d(composer, boxModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // A new box node is created only on first insertion; on recomposition the existing
                // node is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer nodeComposer = Updater.constructor_impl(composer);
                Updater.set_impl_2(nodeComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insertion or when it differs from the stored
                // one, so unchanged recompositions skip the write.
                if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), currentCompositeKeyHash)) {
                    Oscillator.applyCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setKeyHash);
                }
                Updater.set_impl_2(nodeComposer, materialized, ComposeUiNode.Companion.getSetModifier());
                FontFamily fontFamily = AppFonts.fontFamily;
                long fontSize = TextUnitKt.getSp(13);
                AppColors.INSTANCE.getClass();
                u3_2.b("Reading the ledger…", null, AppColors.muted, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1576326, 0, 130994);
                // Closes the box node; it must come before endReplaceGroup, since the node was
                // opened inside that group.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // The chip row is emitted after either branch, so it always sits below the chart or
            // the placeholder.
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(companionModifier, 1.0F),
                    0.0F, 10, 0.0F, 0.0F, 13);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = z0.a_2.d(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor2 = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer rowComposer = Updater.constructor_impl(composer);
            Updater.set_impl_2(rowComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.applyCompositeKeyHash(currentCompositeKeyHash2, rowComposer, currentCompositeKeyHash2, setKeyHash2);
            }
            Updater.set_impl_2(rowComposer, materialized2, ComposeUiNode.Companion.getSetModifier());
            composer.startReplaceGroup(441867664);
            // Each pair is read as (label, code): the label is the text passed in, and the code is
            // matched against selectedCode.
            for (Pair timeframe : (List<Pair>) MastHomeKt.timeframes) {
                String label = (String) timeframe.getFirst();
                String code = (String) timeframe.getSecond();
                TextStyles.INSTANCE.getClass();
                TextStyle labelStyle = TextStyles.tabularBodyStyle;
                MutableState state1 = this.selectedCode;
                long textColor;
                // Suppose selectedCode holds the second pair's code: only that chip gets onAccent
                // text and an accent background, and every other chip gets muted text.
                if (Intrinsics.areEqual(code, state1.getValue())) {
                    AppColors.INSTANCE.getClass();
                    textColor = AppColors.onAccent;
                } else {
                    AppColors.INSTANCE.getClass();
                    textColor = AppColors.muted;
                }
                OrbDefaults.INSTANCE.getClass();
                Modifier clipped = ClipKt.clip(companionModifier, OrbDefaults.spacing8);
                long background;
                // The state is read again here; within one composition it gives the same answer as
                // the text-colour test.
                if (Intrinsics.areEqual(code, state1.getValue())) {
                    AppColors.INSTANCE.getClass();
                    background = AppColors.accent;
                } else {
                    background = G0.v_2.g;
                }
                Modifier chip = androidx.compose.foundation.a_2.b(clipped, background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                composer.startReplaceGroup(1720270783);
                // Keyed on the chip's code, so a chip whose code changes at the same loop position
                // gets a fresh action; otherwise the remembered one is reused.
                boolean changed = composer.changed(code);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SetStringStateAction(code, state1, 10);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 onSelect = (Function0) rememberedValue;
                composer.endReplaceGroup();
                u3_2.b(label,
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.g(chip, false, null, onSelect,
                        7), 11, 6), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0,
                        1572864, 65528);
            }
            // Closing goes through Oscillator.endNodesAndIsTracing, and its boolean result decides
            // whether the trace begun at the top is ended.
            if (Oscillator.endNodesAndIsTracing(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
