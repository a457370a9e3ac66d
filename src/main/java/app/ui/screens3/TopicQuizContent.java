/*
 * Singleton content lambda for a slab in a box scope that emits a row. The row holds a title, a
 * spacer, a weighted column of heading and description, and a trailing icon. It emits layout nodes
 * by hand: each node is started, then its measure policy, composition-local map, composite key
 * hash and modifier are set before its children are composed, and endNode closes it. The column is
 * nested inside the row, so the first endNode closes the column and the second the row.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.ui.components3.AppIcons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class TopicQuizContent implements Function3 {
    public static final TopicQuizContent INSTANCE = new TopicQuizContent();

    public TopicQuizContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxScope sceneHostScope = (androidx.compose.foundation.layout.BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(sceneHostScope, "$this$DojoSlab");
        // Skips when bit 4 of the flags is set, bit 0 is clear and the composer allows it;
        // otherwise the whole row is emitted.
        if (((intValue & 17) == 16) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-476945284, intValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$JapaneseTopicQuizKt.lambda-1.<anonymous> (JapaneseTopicQuiz.kt:401)");
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Reused sizes: padded takes both, the spacer modifier reuses 14 and the icon modifier
            // reuses 16.
            float sixteenDp = 16;
            float fourteenDp = 14;
            androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.m(companion, sixteenDp, fourteenDp);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = e0.p0_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            // The key hash and local map are read before the node starts, so they describe the
            // position where the row is emitted.
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, padded);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws, so no node is emitted without an applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new node is built from nodeFactory; on later passes the
            // existing node is reused with useNode, so the tree keeps its identity.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Row: title, spacer, text column and trailing icon
            Composer rowComposer = Updater.constructor_impl(composer);
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set_impl_2(rowComposer, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set_impl_2(rowComposer, currentCompositionLocalMap, setLocalMap);
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a redundant write on each recomposition.
            if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), currentCompositeKeyHash)) {
                L0.L_2.u(currentCompositeKeyHash, rowComposer, currentCompositeKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set_impl_2(rowComposer, materialized, setModifier);
            e0.s0 rowScope = e0.s0.a;
            androidx.compose.ui.text.font.FontFamily family = androidx.compose.ui.text.font.FontFamily.Companion.getSerif();
            long intToSp = TextUnitKt.getSp(26);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            // The title is set bold and serif at 26 sp in the accent colour; the texts in the
            // column use their own sizes and colours.
            w0.u3_2.b("会話", null, AppColors2.accent(), intToSp, null, fontWeight, family, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130962);
            e0.f_2.b(androidx.compose.foundation.layout.c_2.s(companion, fourteenDp), composer, 6);
            // The column's modifier comes from rowScope with 1.0f and true, so it only works
            // inside the row node opened above.
            androidx.compose.ui.Modifier weighted = rowScope.a(companion, 1.0f, true);
            // The key hash, local map and materialized modifier are read again here because the
            // column sits at a new position inside the row.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized2 = z0.a_2.d(composer, weighted);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                // The column reuses the row's nodeFactory and follows the same insert-or-reuse
                // rule.
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Sets the column's measure policy and local map and returns the composer on which the
            // key hash and modifier are then written, in the same order as for the row.
            Composer columnComposer = app.text2.Strings.setUpNode(composer, columnPolicy, setMeasurePolicy, currentCompositionLocalMap2, setLocalMap);
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash2)) {
                L0.L_2.u(currentCompositeKeyHash2, columnComposer, currentCompositeKeyHash2, setKeyHash);
            }
            Updater.set_impl_2(columnComposer, materialized2, setModifier);
            long titleSize = TextUnitKt.getSp(16);
            androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            w0.u3_2.b("Talk it through", null, G0.v_2.d, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            long bodySize = TextUnitKt.getSp(13);
            w0.u3_2.b("Sage plays a scene. You answer aloud. She fixes the line and waits.", null, AppColors2.muted(), bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Closes the column first, so the icon that follows becomes the row's last child
            // rather than part of the text stack.
            composer.endNode();
            androidx.compose.ui.graphics.vector.ImageVector icon = AppIcons.trailing;
            long tint = AppColors2.muted();
            w0.k1_2.b(icon, null, androidx.compose.foundation.layout.c_2.o(companion, sixteenDp), tint, composer, 438, 0);
            // Closes the row; every startReusableNode above is matched by one endNode.
            composer.endNode();
            // Ends the trace only when one is in progress, matching the guarded start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
