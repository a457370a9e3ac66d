/*
 * Produces a float that loops between initialValue and targetValue through an infinite transition.
 * It returns the fixed offstateValue instead when LocalStillMotion reads true or the UI runs in
 * inspection mode. loop opens one replace group on entry and closes it on both return paths.
 */
package app.ui.components3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class MotionLoopKt {

    /**
     * A static local, so providing a new value recomposes the whole subtree under the provider;
     * whatever is provided is cast to Boolean when loop reads it.
     */
    public static final ProvidableCompositionLocal LocalStillMotion =
            CompositionLocalKt.staticCompositionLocalOf(new IconProvider(8));

    public static final float loop(float initialValue, float targetValue, int durationMillis,
                             boolean reverse, androidx.compose.animation.core.Easing easing, float offstateValue,
                             Composer composer, int $changed, int $default) {
        composer.startReplaceGroup(1502103085);
        // Bit 0x8 of $default sets reverse to false and bit 0x10 sets easing to linear; for
        // example $default = 0x18 uses both defaults, while 0x8 keeps the easing that was passed
        // in.
        boolean reverse2 = (0x8 & $default) != 0 ? false : reverse;
        androidx.compose.animation.core.Easing easing2 = ((0x10 & $default) != 0)
                ? androidx.compose.animation.core.EasingKt.getLinearEasing() : easing;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1502103085, $changed,
                    -1, "global.tar.greatsage.ui.components.loop (StillMotion.kt:18)");
        }
        composer.startReplaceGroup(-293582247);
        boolean motionDisabled = ((Boolean) composer.consume(LocalStillMotion)).booleanValue()
                || composer.consume(androidx.compose.ui.platform.InspectionModeKt.getLocalInspectionMode()).booleanValue();
        composer.endReplaceGroup();
        // With motion disabled the resting value is returned instead of animating
        if (motionDisabled) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceGroup();
            return offstateValue;
        }
        androidx.compose.animation.core.InfiniteTransition infTransition = androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition("loop", composer, 6, 0);
        androidx.compose.animation.core.InfiniteRepeatableSpec animationSpec = Y.f_2.p(Y.f_2.s(durationMillis, 0, easing2, 2),
                reverse2 ? 2 : 1, 0L, 4);
        // Shifted bits are masked to 0x70 and 0x380, then 0x6008 and 0x1000 are added; for example
        // $changed = 0x6 gives 0x30, which becomes 0x7038.
        int shiftedChanged = $changed << 3;
        float value = ((Number) androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(
                infTransition, initialValue, targetValue, animationSpec, "loop", composer,
                shiftedChanged & 0x380 | (shiftedChanged & 0x70 | 0x6008) | 0x1000, 0).getValue()).floatValue();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // The State value is read inside composition, so callers recompose on each animation
        // frame.
        return value;
    }
}
