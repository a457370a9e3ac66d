/*
 * Composes a user message bubble: a column containing a row with the message text and, when
 * durationMs is positive, a small minutes:seconds label, followed by an optional caption line.
 * dimmed lowers the message text's alpha. Layout nodes are emitted directly through the composer,
 * and the row's endNode comes before the caption so the caption sits in the column below the row.
 */
package app.ui.screens3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import app.motion.Easing;
import app.flow.Alignments;
import androidx.compose.ui.Modifier;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.text.Oscillator;
import app.theme.AppFonts;
import app.theme.ThemeColors;
import app.ui5.TextComposable;
import kotlin.Unit;
import compose.canvas.Color2;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function2;
import app.layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.RowLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeNodes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.NodeSetters;

import java.util.Arrays;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.TextUnitKt;

public final class UserBubbleContent implements Function2 {
    /**
     * Null means no caption line is emitted.
     */
    public final String caption;
    public final boolean dimmed;
    public final String text;
    /**
     * In milliseconds; a value of zero or less hides the duration label.
     */
    public final long durationMs;

    public UserBubbleContent(String str, boolean z9, String str2, long j9) {
        this.caption = str;
        this.dimmed = z9;
        this.text = str2;
        this.durationMs = j9;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        long jSpacerWithFontUnits;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Only the composer and flags are passed, so mask 3 covers them; the content is skipped
        // only when the flags equal 2 and the composer is skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(888381493, intValue, -1, "global.tar.greatsage.ui.screens.UserBubble.<anonymous>.<anonymous> (VoiceScreen.kt:907)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifierL = androidx.compose.foundation.layout.a_2.l(modifierCompanion, 16);
            String str = this.caption;
            boolean z9 = this.dimmed;
            String str2 = this.text;
            long j9 = this.durationMs;
            // The column stacks children from the top, aligned to the start.
            MeasurePolicy measurePolicyE = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.start, composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = ComposedModifierKt.materializeModifier(composer, modifierL);
            ComposeNodes.Companion.getClass();
            Function0 nodeFactory = NodeSetters.factory;
            // A null applier is reported through invalidApplier before the column node starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composer1 = Updater.constructor_impl(composer);
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set_impl_2(composer1, measurePolicyE, setMeasurePolicy);
            Function2 setLocalMap = NodeSetters.setLocalMap;
            Updater.set_impl_2(composer1, currentCompositionLocalMap, setLocalMap);
            Function2 nodeSetter = NodeSetters.setCompositeKeyHash;
            // The key hash setter runs only on insertion or when the remembered hash differs.
            if (composer1.getInserting() || !Intrinsics.areEqual(composer1.rememberedValue(), currentCompositeKeyHash)) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash, composer1, currentCompositeKeyHash, nodeSetter);
            }
            Function2 nodeSetter2 = NodeSetters.setModifier;
            Updater.set_impl_2(composer1, modifierD, nodeSetter2);
            // The row arranges children from the start and centers them vertically.
            MeasurePolicy measurePolicyB = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignments.centerVertically, composer, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier modifierD2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // updateLayoutNode applies the measure policy and local map to the row node, the same
            // two steps written out for the column above.
            Composer composer2 = Easing.updateLayoutNode(composer, measurePolicyB, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), currentCompositeKeyHash2)) {
                Oscillator.updateCompositeKeyHash(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, nodeSetter);
            }
            Updater.set_impl_2(composer2, modifierD2, nodeSetter2);
            long intToSp = TextUnitKt.getSp(14);
            long intToSp2 = TextUnitKt.getSp(22);
            ThemeColors.INSTANCE.getClass();
            // Dimmed text uses 60% alpha; otherwise the theme text color is used at full opacity.
            long textColor = Color2.copyWithAlpha(ThemeColors.activeScheme.textColor, z9 ? 0.6f : 1.0f);
            // The weight is the literal 1.0, so this check always passes.
            if (!(1.0f > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // The weight lets the message take the row's remaining width, leaving room for the
            // duration label; 14 sp and 22 sp are passed as its two size arguments.
            TextComposable.text(str2, new LayoutWeightElement(UiUtilsKt.coerceAtMost(1.0f, Float.MAX_VALUE), false), textColor, intToSp, null, null, null, 0L, null, null, intToSp2, 0, false, 0, 0, null, null, composer, 3072, 6, 130032);
            // The replace group keeps the slot layout stable whether or not the label appears.
            composer.startReplaceGroup(-486968640);
            if (j9 > 0) {
                // For example, 125000 ms is 125 s, shown as "2:05"; 999 ms passes the positive
                // check but divides to 0 s and shows "0:00".
                FontFamily fontFamily = AppFonts.regular;
                // duration shown as minutes:seconds
                TextComposable.text(String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(UiUtilsKt.coerceAtLeast(j9 / 1000, 0L) / 60), Long.valueOf(UiUtilsKt.coerceAtLeast(j9 / 1000, 0L) % 60)}, 2)), androidx.compose.foundation.layout.a_2.p(modifierCompanion, 8, 0.0f, 0.0f, 3, 6).then(new VerticalAlignElement(androidx.compose.ui.Alignment.Companion.getBottom())), Color2.copyWithAlpha(ThemeColors.activeScheme.textColor, 0.5f), TextUnitKt.getSp(9), null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130992);
            }
            composer.endReplaceGroup();
            // Closes the row node, so the caption below goes into the column under the row.
            composer.endNode();
            composer.startReplaceGroup(627155807);
            if (str != null) {
                // The long returned here is passed as the caption's font size.
                jSpacerWithFontUnits = OverlayUtilsKt.spacerWithFontUnits(modifierCompanion, 4, composer, 6, 10);
                FontFamily fontFamily2 = AppFonts.regular;
                // The caption uses the theme text color at 55% alpha.
                TextComposable.text(str, null, Color2.copyWithAlpha(ThemeColors.activeScheme.textColor, 0.55f), jSpacerWithFontUnits, null, null, fontFamily2, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1575936, 0, 130994);
            }
            // traceEventEnd is called only when this helper returns true.
            if (Oscillator.endGroupsAndCheckTrace(composer)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
