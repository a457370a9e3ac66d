/*
 * Draws the centre of a ring meter: a single centred column holding the remaining risk amount in a
 * 12 sp numeral style and the word "left" beneath it in an 8 sp muted caption. The layout node is
 * built as usual: start a reusable node, create it when inserting or reuse it otherwise, then set
 * measure policy, composition locals, key hash and modifier before emitting the two texts.
 */
package app.mast;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import global.tar.greatsage.data.MastStore;

import app.theme.TextStyles;
import w0.u3_2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class RiskMeterContent implements kotlin.jvm.functions.Function3 {
    /**
     * May be null; invoke then shows the amount formatted from 0.0 instead of failing.
     */
    public final MastStore.Status $st;

    public RiskMeterContent(MastStore.Status status) {
        this.$st = status;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$RingMeter");
        // The column is rebuilt unless the change flags equal 16 under mask 17 and the composer
        // reports it may skip.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(969810215, changed, -1, "global.tar.greatsage.ui.screens.mast.TodayCard.<anonymous>.<anonymous>.<anonymous> (MastScreen.kt:247)");
            }
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = e0.y_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = z0.a_2.d(composer, baseModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // The applier is checked before the node is started, because the node operations below
            // need one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A node is created only while inserting; on recomposition the existing one is reused
            // and its properties are reapplied.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (updater.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                L0.L_2.u(keyHash, updater, keyHash, setKeyHash);
            }
            Updater.set_impl_2(updater, materialized, ComposeUiNode.Companion.getSetModifier());
            MastStore.Status status = this.$st;
            // Whole amounts are shortened by dropping a trailing ".00": text ending in "120.00"
            // shows as "120", while "120.50" is kept as is. A null status formats 0.0 the same
            // way.
            String amount = kotlin.text.StringsKt.removeSuffix(MastParts.formatMoney(status != null ? status.getRiskLeft() : 0.0), ".00");
            TextStyles.INSTANCE.getClass();
            // The amount uses the numeral style with its size set to 12 sp.
            androidx.compose.ui.text.TextStyle amountStyle = g1.K_2.a(TextStyles.numeral, 0L, TextUnitKt.getSp(12), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            AppColors.INSTANCE.getClass();
            u3_2.b(amount, null, AppColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, amountStyle, composer, 384, 0, 65530);
            // The caption style with its size set to 8 sp keeps the label smaller than the amount
            // above it.
            androidx.compose.ui.text.TextStyle labelStyle = g1.K_2.a(TextStyles.caption, 0L, TextUnitKt.getSp(8), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            u3_2.b("left", null, AppColors.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 390, 0, 65530);
            // Ends the column, so both texts stay its children.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
