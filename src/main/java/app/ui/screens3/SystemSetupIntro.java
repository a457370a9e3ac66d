/*
 * Shows a fixed three-line intro about the streak horizon inside a column node. The lines are an
 * uppercase caption in muted color, a 15sp semibold span line in primary color, and a 12sp
 * explanation in muted color. It reads only the current theme colors, text style and font family,
 * and keeps no state.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;

import app.theme.AppFonts;
import app.theme.TextStyles;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class SystemSetupIntro implements Function2 {
    /**
     * A single shared instance is enough because invoke depends only on its arguments and global
     * theme values.
     */
    public static final SystemSetupIntro INSTANCE = new SystemSetupIntro();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body runs unless the low two bits of the mask equal 2 and the composer is skipping.
        // In that case skipToGroupEnd is used.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-392880178, iIntValue, -1, "global.tar.greatsage.ui.screens.ComposableSingletons$SystemSetupKt.lambda-1.<anonymous> (SystemSetup.kt:184)");
            }
            androidx.compose.ui.Modifier modifierL = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.Modifier.Companion, 14);
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalH = e0.m_2.h(4);
            // Children are placed from a 4-unit arrangement and start alignment.
            androidx.compose.ui.layout.MeasurePolicy measurePolicyColumnPolicy = e0.y_2.a(verticalH, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int iHashCodeCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifierD = z0.a_2.d(composer, modifierL);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Fails early if no applier is present, before the column node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the node only when inserting. Otherwise the node from the last composition
            // is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(composerConstructor_impl, measurePolicyColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered hash has changed.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(iHashCodeCompositeKeyHash))) {
                L0.L_2.u(iHashCodeCompositeKeyHash, composerConstructor_impl, iHashCodeCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, modifierD, ComposeUiNode.Companion.getSetModifier());
            TextStyles.INSTANCE.getClass();
            // The caption takes its look from this shared style, with muted color set on top of
            // it.
            androidx.compose.ui.text.TextStyle headerStyle = TextStyles.tabularBodyStyle;
            ThemeColors.INSTANCE.getClass();
            w0.u3_2.b("STREAK HORIZON", null, ThemeColors.activeScheme.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 6, 1572864, 65530);
            androidx.compose.ui.text.font.FontFamily fontFamily = AppFonts.fontFamily;
            // 1,095 is 3 × 365, matching the "three years" wording, so edit both parts together.
            w0.u3_2.b("1,095 days · three years", null, ThemeColors.activeScheme.primaryText, TextUnitKt.getSp(15), null, androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1772550, 0, 130962);
            // The 12sp body text also gets a second sp value of 17.
            w0.u3_2.b("Physical targets climb when you hit them three sessions in a row. Miss, and the climb pauses.", null, ThemeColors.activeScheme.mutedText, TextUnitKt.getSp(12), null, null, fontFamily, 0L, null, null, TextUnitKt.getSp(17), 0, false, 0, 0, null, null, composer, 1575942, 6, 129970);
            // Must come after all three text calls, since it closes the column node they were
            // emitted into.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
