/*
 * Serves two roles chosen by variant. With 0 it is composable content that draws $length as a
 * small tabular label. With any other value it acts as a modifier factory that bounces the ring
 * each time $length changes. The modifier path remembers one Animatable, launches a
 * BounceAnimation against it keyed on $length, and gives the same Animatable to a graphics layer
 * block, so the effect writes the values the layer block reads.
 */
package app.mast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;

import androidx.compose.animation.core.Animatable;
import app.ui.components3.BounceAnimation;
import app.animation.GraphicsLayerEffect;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.ui5.TextComposable;
import app.typography.TextStyle2;
import app.theme.TextStyles;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.ui.unit.TextUnitKt;

/** Variant 0 draws the ring's number; variant 1 is the modifier that animates the ring when the number arrives. */
public final class RingLambda implements Function3 {
    public final int variant;
    public final int $length;

    /**
     * Argument order is length first, variant second. Both fields stay fixed for the instance, so
     * a different number needs a new RingLambda.
     */
    public RingLambda(int length, int variant) {
        this.variant = variant;
        this.$length = length;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        switch (this.variant) {
            case 0:
                // Same skip rule as the tap icons: changed 16 with a skipping composer reuses the
                // number already drawn.
                if (((intValue & 17) ^ 16) != 0 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(360477875, intValue, -1, "global.tar.greatsage.ui.screens.mast.CodeRing.<anonymous> (MastParts.kt:335)");
                    }
                    String valueOf = String.valueOf(this.$length);
                    // Copies the tabular label style with the font size replaced by 13 sp, and
                    // draws the number in AppColors.mutedText.
                    androidx.compose.ui.text.TextStyle labelStyle = TextStyle2.copy(TextStyles.tabularLabelStyle, 0L, TextUnitKt.getSp(13), null, null, null, null, 0L, null, null, 0, 0L, null, null, 16777213);
                    TextComposable.Text(valueOf, null, AppColors.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 384, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The receiver is the modifier being extended. This branch returns the layered
                // Modifier, not Unit.
                Modifier modifier = (Modifier) receiver;
                composer.startReplaceGroup(-1980395224);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1980395224, intValue, -1, "global.tar.greatsage.ui.components.ringOnArrival.<anonymous> (CardMotion.kt:375)");
                }
                composer.startReplaceGroup(1120938205);
                Object rememberedValue = composer.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                // Created once with start value 0 and Spring.DefaultDisplacementThreshold as its
                // visibility threshold. Later recompositions get the same instance back from the
                // remembered slot.
                if (rememberedValue == companion.getEmpty()) {
                    rememberedValue = AnimatableKt.Animatable(0.0f, Spring.DefaultDisplacementThreshold);
                    composer.updateRememberedValue(rememberedValue);
                }
                Animatable animatable = (Animatable) rememberedValue;
                composer.endReplaceGroup();
                Integer valueOf = this.$length;
                composer.startReplaceGroup(1120939886);
                boolean changedInstance = composer.changedInstance(animatable);
                Object rememberedValue2 = composer.rememberedValue();
                // The effect object is rebuilt only when a different Animatable instance arrives;
                // with the remembered one it is reused.
                if (changedInstance || rememberedValue2 == companion.getEmpty()) {
                    rememberedValue2 = new BounceAnimation(animatable, null);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function2 effect = (Function2) rememberedValue2;
                composer.endReplaceGroup();
                // Keyed on the boxed $length, so the bounce is cancelled and relaunched whenever
                // the number differs from the last composition. The same number keeps the running
                // effect.
                EffectsKt.LaunchedEffect(valueOf, effect, composer, 0);
                composer.startReplaceGroup(1120944085);
                boolean changedInstance2 = composer.changedInstance(animatable);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance2 || rememberedValue3 == companion.getEmpty()) {
                    rememberedValue3 = new GraphicsLayerEffect(5, animatable);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 layerBlock = (Function1) rememberedValue3;
                composer.endReplaceGroup();
                Modifier layered = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the outer group opened at the start of this branch. Each
                // startReplaceGroup here is paired with an endReplaceGroup, and dropping one would
                // leave the groups unbalanced.
                composer.endReplaceGroup();
                return layered;
        }
    }
}
