/*
 * Compose content for a BoxWithConstraints that shows one line of text, scrolling it sideways only
 * when it is wider than the box. It measures the text, works out the overflow in pixels and, when
 * that is zero, emits a plain Text. Otherwise an infinite transition drives a progress value from
 * 0 to 1. That progress is turned into a shift between 0 and −1 of the overflow, and the Text is
 * moved by that amount through a remembered offset lambda. $px is used as the pause length in
 * milliseconds. $speedDp is the scroll speed in dp per second.
 */
package app.music;

import androidx.compose.foundation.layout.OffsetKt;
import compat.compose.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.lambdas.IntCapturingLambda;
import app.math.UiUtilsKt;
import app.text.Oscillator;
import app.ui5.TextComposable;
import app.animation.AnimationSpecs;
import app.animation.SpringSpec;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextLayoutResult;
import app.typography.TextStyle2;
import androidx.compose.ui.unit.Density;
import compose.unit.ConstraintUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.animation.core.InfiniteTransitionKt;
import kotlin.math.MathKt;

public final class MarqueeContent implements Function3 {
    public final Density $density;
    public final TextMeasurer $measurer;
    public final int $px;
    public final String $text;
    public final androidx.compose.ui.text.TextStyle $textStyle;
    public final float $speedDp;

    public MarqueeContent(TextMeasurer measurer, String text, androidx.compose.ui.text.TextStyle textStyle, Density density, int px, float speedDp) {
        this.$measurer = measurer;
        this.$text = text;
        this.$textStyle = textStyle;
        this.$density = density;
        this.$px = px;
        this.$speedDp = speedDp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxWithConstraintsScope boxWithConstraintsScope = (BoxWithConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(boxWithConstraintsScope, "$this$BoxWithConstraints");
        // Standard Compose changed-flag handling. When the caller has not classified the scope
        // parameter, it is marked 4 (changed) or 2 (unchanged) by asking the composer.
        int i = (iIntValue & 6) == 0 ? iIntValue | (composer.changed(boxWithConstraintsScope) ? 4 : 2) : iIntValue;
        // The body is skipped only when the scope is unchanged and the composer allows skipping.
        if ((i & 19) != 18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-479329287, i, -1, "global.tar.greatsage.ui.screens.music.MarqueeText.<anonymous> (Marquee.kt:55)");
            }
            int iClampInfinite = ConstraintUtils.clampInfinite(boxWithConstraintsScope);
            androidx.compose.ui.text.TextStyle textStyle2 = this.$textStyle;
            TextLayoutResult textLayoutInfoMeasureText = compat.compose.TextMeasures.measureText(this.$measurer, this.$text, textStyle2, 1, 996);
            // The width is the upper 32 bits of the packed size. An unbounded box
            // (Integer.MAX_VALUE) counts as no overflow. Text 500 px wide in a 300 px box gives
            // 200. A text narrower than the box gives a negative value, which is clamped to 0.
            int iWidthOf = iClampInfinite == Integer.MAX_VALUE ? 0 : ((int) (compat.compose.TextLayouts.packedSize(textLayoutInfoMeasureText) >> 32)) - iClampInfinite;
            if (iWidthOf < 0) {
                iWidthOf = 0;
            }
            // Each branch closes this replace group itself. The scrolling branch closes it at
            // once, so only the plain-Text path lives inside it.
            composer.startReplaceGroup(-263871775);
            if (iWidthOf == 0) {
                TextComposable.Text(this.$text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null, textStyle2, composer, 0, 3504, 51198);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
            } else {
                composer.endReplaceGroup();
                float overflow = iWidthOf;
                // The scroll time is overflow ÷ speed in pixels. A 200 px overflow at 40 dp/s and
                // density 2.5 (100 px/s) gives 2000 ms. The result is kept between 900 and 16000
                // ms.
                int scrollMillis = UiUtilsKt.coerceInInt(MathKt.roundToInt(overflow / compat.compose.DrawScopeCalls.toPx(this.$density, this.$speedDp) * 1000.0f), 900, 16000);
                int pauseMillis = this.$px;
                // One animation cycle lasts 2 × scroll + 2 × pause, for example 2 × 2000 + 2 ×
                // 1000 = 6000 ms, repeating linearly from 0 to 1.
                float fFloatValue = ((Number) SpringSpec.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("marquee", composer, 6, 0), 0.0f, 1.0f, SpringSpec.infiniteRepeatable(SpringSpec.tween(scrollMillis * 2 + pauseMillis * 2, 0, AnimationSpecs.linear, 2), 1, 0L, 4), "marquee-p", composer, 29112, 0).animatedState.getValue()).floatValue();
                float pause = pauseMillis;
                float scroll = scrollMillis;
                float shift = 0.0f;
                // Pause, scroll out, hold at the end, then scroll back.
                if (!(scroll <= 0.0f)) {
                    float two = 2;
                    float doublePause = two * pause;
                    // With pause 1000 and scroll 2000, an oscillate result of 500 gives shift 0. A
                    // result of 2000 gives −0.5, 3500 gives −1, and 5000 gives −(1 − 1000/2000) =
                    // −0.5.
                    float oscillate = Oscillator.oscillate(two, scroll, doublePause, fFloatValue);
                    if (!(oscillate < pause)) {
                        shift = oscillate < pause + scroll ? -(oscillate - pause) / scroll
                                : oscillate < doublePause + scroll ? -1.0f : -UiUtilsKt.coerceInFloat(1.0f - (oscillate - doublePause - scroll) / scroll, 0.0f, 1.0f);
                    }
                }
                // A negative shift moves the text left. −0.5 × 200 overflow gives an offset of
                // −100 px.
                int iRoundToInt = MathKt.roundToInt(shift * overflow);
                // wrapContentWidth lets the Text keep its full measured width inside the narrower
                // box, so the offset reveals the hidden part.
                Modifier modifier = SizeKt.wrapContentWidth$default(Modifier.Companion, null, true, 1);
                composer.startReplaceGroup(-263842876);
                boolean changed = composer.changed(iRoundToInt);
                Object remembered = composer.rememberedValue();
                // The offset lambda is rebuilt only when the rounded pixel offset changes, or on
                // first composition.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new IntCapturingLambda(iRoundToInt, 4);
                    composer.updateRememberedValue(remembered);
                }
                Function1 offsetLambda = (Function1) remembered;
                composer.endReplaceGroup();
                Modifier modifierH = OffsetKt.offset(modifier, offsetLambda);
                // Same call as the plain branch but with the offset modifier. The default mask
                // differs by the modifier bit because a modifier is now supplied.
                TextComposable.Text(this.$text, modifierH, 0L, 0L, null, null, null, 0L, null, null, 0L, 1, false, 1, 0, null, textStyle2, composer, 0, 3504, 51196);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
