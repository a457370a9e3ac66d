/*
 * Composed modifier body that makes an element scale and respond to clicks. It remembers one
 * interaction source, reads from it whether the element is pressed, turns that into a scale State
 * used by a graphics layer, then wraps the layered modifier with a click action and the same
 * interaction source. Each remembered value sits in its own replace group so it is rebuilt only on
 * its own keys.
 */
package app.ui.components3;

import app.island.StateDrivenLambda;
import app.ui.screens3.ConditionalAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

public final class PressableModifier implements kotlin.jvm.functions.Function3 {
    public final boolean enabled;
    public final float pressedScale;
    public final boolean actionCondition;
    public final kotlin.jvm.functions.Function0 onClick;

    public PressableModifier(boolean enabled, float pressedScale, boolean actionCondition, kotlin.jvm.functions.Function0 onClick) {
        this.enabled = enabled;
        this.pressedScale = pressedScale;
        this.actionCondition = actionCondition;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$composed");
        // This outer group must close with the endReplaceGroup just before the return; the inner
        // groups nest strictly inside it.
        composer.startReplaceGroup(-152416284);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-152416284, changed, -1, "global.tar.greatsage.ui.components.pressable.<anonymous> (Craft.kt:49)");
        }
        composer.startReplaceGroup(-752470212);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The remembered slot is reused across recompositions; only while it is still empty does
        // L0.L_2.l supply the source.
        androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) (rememberedValue == companion.getEmpty() ? L0.L_2.l(composer) : rememberedValue);
        composer.endReplaceGroup();
        // Animate towards the pressed scale only while pressed and enabled
        State scale = Y.i_2.b(((Boolean) androidx.compose.foundation.interaction.PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 0).getValue()).booleanValue() && this.enabled ? this.pressedScale : 1.0f,
                Y.f_2.r(0.62f, 400.0f, null, 4), "press", composer, 3120, 20);
        // The target handed to Y.i_2.b is pressedScale only when pressed and enabled, else 1.0f;
        // e.g. with pressedScale 0.95 a disabled element stays at 1.0 even while pressed.
        composer.startReplaceGroup(-752459657);
        boolean scaleChanged = composer.changed(scale);
        Object spec = composer.rememberedValue();
        // The layer block is rebuilt only on first composition or when composer.changed reports a
        // different State object.
        if (scaleChanged || spec == companion.getEmpty()) {
            spec = new StateDrivenLambda(scale, 20);
            composer.updateRememberedValue(spec);
        }
        kotlin.jvm.functions.Function1 layerBlock = (kotlin.jvm.functions.Function1) spec;
        composer.endReplaceGroup();
        androidx.compose.ui.Modifier pressable = androidx.compose.ui.graphics.GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
        composer.startReplaceGroup(-752455116);
        boolean condition = this.actionCondition;
        boolean conditionChanged = composer.changed(condition);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        boolean onClickChanged = composer.changed(onClick);
        Object it = composer.rememberedValue();
        // The click action is recreated when actionCondition or onClick changes; otherwise the
        // remembered ConditionalAction is reused so the modifier receives the same lambda
        // instance.
        if (conditionChanged || onClickChanged || it == companion.getEmpty()) {
            it = new ConditionalAction(condition, onClick, 2);
            composer.updateRememberedValue(it);
        }
        kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) it;
        composer.endReplaceGroup();
        // The interaction source passed here is the one whose pressed state drives the scale, and
        // enabled is passed through as well.
        androidx.compose.ui.Modifier result = androidx.compose.foundation.a_2.f(pressable, interactionSource, null, this.enabled, null, clickAction, 24);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
    }
}
