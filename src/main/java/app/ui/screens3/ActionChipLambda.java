/*
 * Renders one action chip as a single layout node that centers an uppercase label, sized at 10 sp,
 * in the given color. It follows the usual composable pattern: it skips when the flags allow;
 * otherwise it starts or reuses the node, writes its measure policy, locals, key hash and
 * modifier, emits the text and closes the node.
 */
package app.ui.screens3;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import compat.compose.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import app.theme.TextStyles;

import global.tar.greatsage.data.SageEvent;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

public final class ActionChipLambda implements Function2 {
    public final SageEvent.ActionOption option;
    public final long color;

    public ActionChipLambda(SageEvent.ActionOption option, long color) {
        this.option = option;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifierN;
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer is skipping, nothing changed, so the
        // previous output is kept via skipToGroupEnd.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-84465543, iIntValue, -1, "global.tar.greatsage.ui.screens.VoiceActionChipRow.<anonymous>.<anonymous>.<anonymous> (VoiceScreen.kt:1052)");
            }
            modifierN = androidx.compose.foundation.layout.a_2.n(13, 0.0f, 2, Modifier.Companion);
            MeasurePolicy measurePolicyE = e0.r_2.e(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifierD = z0.a_2.d(composer, modifierN);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Fails fast when no applier is attached, since the node calls below need one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new node is built only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composer);
            Updater.set_impl_2(composerConstructor_impl, measurePolicyE, ComposeUiNode.Companion.getSetMeasurePolicy());
            Updater.set_impl_2(composerConstructor_impl, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 nodeSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a redundant update.
            if (composerConstructor_impl.getInserting() || !Intrinsics.areEqual(composerConstructor_impl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                L0.L_2.u(currentCompositeKeyHash, composerConstructor_impl, currentCompositeKeyHash, nodeSetter);
            }
            Updater.set_impl_2(composerConstructor_impl, modifierD, ComposeUiNode.Companion.getSetModifier());
            // Locale.ROOT keeps the uppercase form independent of the device language, for example
            // the Turkish dotted i.
            String strToUpperCase = this.option.getLabel().toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strToUpperCase, "toUpperCase(...)");
            TextStyle textStyle = TextStyles.tabularHeadlineStyle;
            long jIntToSp = TextUnitKt.getSp(10);
            // Derives a style from the tabular headline style, with only the 10 sp size supplied.
            TextStyle textStyleCopy = g1.K_2.a(textStyle, 0L, jIntToSp, null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
            w0.u3_2.b(strToUpperCase, null, this.color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, textStyleCopy, composer, 0, 3072, 57338);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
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
