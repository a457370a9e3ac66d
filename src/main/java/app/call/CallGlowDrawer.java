/*
 * Draws the glow behind a call avatar as a drawBehind callback that reads the pulse State when it
 * draws. While ringing it draws two fading rings. For an Active call it always draws an outline.
 * When CallIsland.isRecentCall reports any speaker, it also draws a filled halo whose alpha and
 * size follow the ring scale and the pulse. In any other phase it draws nothing.
 */
package app.call;

import app.observe.QuestStyles;


import app.text.Oscillator;

import compose.canvas.Color2;

import androidx.compose.runtime.State;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CallGlowDrawer implements Function1 {
    public final boolean ringing;
    public final SageCall call;
    public final float scale;
    public final State pulse;

    public CallGlowDrawer(boolean z, SageCall sageCall, float f, State animatedFloat) {
        this.ringing = z;
        this.call = sageCall;
        this.scale = f;
        this.pulse = animatedFloat;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // Base radius is 64 dp converted to pixels, so every ring and halo scales with screen
        // density.
        float radius = compat.compose.DrawScopeCalls.toPx(drawScope, 64);
        if (this.ringing) {
            // two expanding rings, half a cycle apart
            for (int i = 0; i < 2; i++) {
                // Each ring's phase f is offset by 0.5 and wrapped into 0..1. With pulse 0.7, ring
                // 0 has f 0.7 and alpha 0.066, and ring 1 has f 0.2 and alpha 0.176, so the later
                // phase is the fainter one.
                float f = ((i * 0.5f) + ((Number) this.pulse.getValue()).floatValue()) % 1.0f;
                DrawScope.drawCircle(drawScope, Color2.withAlpha(Color2.LIGHT, (1.0f - f) * 0.22f), Oscillator.lerpScaled(f, 0.5f, 1.0f, radius), 0L, compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, 2), 0.0f, 0, 0, null, 30), 0, 108);
            }
        } else {
            SageCall sageCall = this.call;
            if (sageCall.phase == CallState.Active) {
                CallIsland.INSTANCE.getClass();
                Boolean boolIsRecentCall = CallIsland.isRecentCall();
                long jColorForName;
                if (Intrinsics.areEqual(boolIsRecentCall, Boolean.TRUE)) {
                    QuestStyles.INSTANCE.getClass();
                    jColorForName = QuestStyles.accent;
                } else {
                    jColorForName = CallIsland.colorForName(sageCall.displayName());
                }
                boolean z = boolIsRecentCall != null;
                float fFloatValue2 = ((Number) this.pulse.getValue()).floatValue() * 6.2832f;
                // 6.2832 is 2π, so doubling it gives two sine swings per pulse cycle, mapped into
                // 0..1.
                float fSin = (((float) Math.sin(fFloatValue2 * 2.0f)) * 0.5f) + 0.5f;
                if (z) {
                    long jC2 = Color2.withAlpha(jColorForName, (fSin * 0.1f) + ((this.scale * 0.22f) + 0.18f));
                    // The halo radius is the base plus 8 dp plus up to 14 dp. With scale 0.25 and
                    // fSin 1, the max gives 0.3, which adds 4.2 dp.
                    float fJ03 = compat.compose.DrawScopeCalls.toPx(drawScope, 8) + radius + (Math.max(this.scale, fSin * 0.3f) * compat.compose.DrawScopeCalls.toPx(drawScope, 14));
                    DrawScope.drawCircle(drawScope, jC2, fJ03, 0L, null, 0, 124);
                }
                long jC3 = Color2.withAlpha(jColorForName, z ? 1.0f : 0.7f);
                float f4 = compat.compose.DrawScopeCalls.toPx(drawScope, 4) + radius;
                Stroke stroke = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, z ? 3.5f : 2.0f), 0.0f, 0, 0, null, 30);
                DrawScope.drawCircle(drawScope, jC3, f4, 0L, stroke, 0, 108);
            }
        }
        return Unit.INSTANCE;
    }
}
