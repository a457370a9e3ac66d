/*
 * Fills a slab box with an end-of-session summary built as a column. The column holds a 22 sp bold
 * serif string, a 13 sp string in the theme's secondary color, and then a row of three stat items
 * for the clean, fixed and missed counts captured at construction. The Object invoke unboxes its
 * arguments and delegates to the typed invoke, which builds the column and row nodes by hand with
 * the Compose runtime's node protocol. Node starts and the closing endNode calls must stay paired
 * in nesting order, with the row inside the column.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.ui.common.ComposeHelpers;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class FreeTalkSlabContent implements Function3 {
    /**
     * Counts are shown through String.valueOf, so any int prints as written, e.g. -2 becomes "-2".
     */
    public final int $cleanCount;
    public final int $fixedCount;
    public final int $missedCount;

    public FreeTalkSlabContent(int cleanCount, int fixedCount, int missedCount) {
        this.$cleanCount = cleanCount;
        this.$fixedCount = fixedCount;
        this.$missedCount = missedCount;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Bridges the generic Function3 call: the third argument must be a Number, and its int
        // value becomes the changed mask.
        invoke((androidx.compose.foundation.layout.BoxScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.foundation.layout.BoxScope slabScope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(slabScope, "$this$DojoSlab");
        // All work is skipped only when bit 1 is clear, bit 16 is set and the composer reports it
        // may skip; any other mask rebuilds the column.
        if (((changed & 17) != 16 || !composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1506462948, changed, -1, "global.tar.greatsage.ui.screens.FreeTalkEnd.<anonymous> (JapaneseKaiwa.kt:1265)");
            }
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(modifier, 16, 14);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // Key hash, locals and materialized modifier are captured before the node starts, then
            // applied to it below through the ComposeUiNode setters.
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the composer is inserting and builds a fresh node from the
            // ComposeUiNode constructor; on recomposition useNode reuses the node already in that
            // slot.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(updater, columnPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(updater, localMap, setLocalMap);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs,
            // e.g. remembered 42 and current 42 skip the write; otherwise it goes through
            // L0.L_2.u.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                L0.L_2.u(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            // The modifier is applied after policy, locals and key hash, the same order the row
            // repeats below.
            Updater.set_impl_2(updater, materialized, setModifier);
            androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getSerif();
            long titleSize = TextUnitKt.getSp(22);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            ThemeColors.INSTANCE.getClass();
            w0.u3_2.b("\u304a\u75b2\u308c\u3055\u307e\u3067\u3057\u305f", null, G0.v_2.d, titleSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130962);
            long bodySize = TextUnitKt.getSp(13);
            w0.u3_2.b("8 turns in Japanese. Fixed lines come back in tomorrow's recap.", null, ThemeColors.getSecondaryColor(), bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.h(modifier, 10), composer, 6);
            // The row's node reuses the constructor and the setter functions fetched for the
            // column, since both are ComposeUiNode layout nodes.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowModifier = z0.a_2.d(composer, modifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Strings.setUpNode takes the row's policy and locals with their setters and returns
            // the composer used for the remaining key-hash and modifier writes.
            Composer rowUpdater = app.text2.Strings.setUpNode(composer, rowPolicy, setMeasurePolicy, rowLocalMap, setLocalMap);
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                L0.L_2.u(rowKeyHash, rowUpdater, rowKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(rowUpdater, rowModifier, setModifier);
            e0.s0 rowScope = e0.s0.a;
            // Items are emitted in fixed order, clean, fixed, then missed, each count as its
            // decimal string; e.g. fixedCount 3 becomes "3".
            ComposeHelpers.statItem("Clean", String.valueOf(this.$cleanCount), rowScope.a(modifier, 1.0f, true), composer, 6);
            ComposeHelpers.statItem("Fixed", String.valueOf(this.$fixedCount), rowScope.a(modifier, 1.0f, true), composer, 6);
            ComposeHelpers.statItem("Missed", String.valueOf(this.$missedCount), rowScope.a(modifier, 1.0f, true), composer, 6);
            // The first endNode closes the row and the second closes the column; dropping either
            // would leave the composer inside an open node.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
