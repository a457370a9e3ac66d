/*
 * Draw callback for a Canvas that layers the orb from back to front: a radial glow scaled by
 * pulse, a faint outer ring, a disc of the computed radius, a main ring, an optional highlight
 * ring, an inner ring, and a reacting ring while listening with audible input. Every ring call
 * shares one hue and spread, taken from orbConfigFor(state, styleKey) plus a wobble driven by
 * rotation.
 */
package app.actions;

import app.animation3.ColorSettings;
import app.math.UiUtilsKt;
import app.ui.screens2.ScreenComposables;
import android.support.v4.media.session.b_2;
import F0.f_2;
import G0.P_2;
import G0.v_2;
import I0.d_2;
import Y.J_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableFloatState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the animated assistant orb.
 * Paints a radial glow, a dark disc and layered rings tinted by the assistant state.
 */
public final class WaveCanvas implements Function1 {
    public final long baseColor;
    public final AssistantState state;
    public final String styleKey;
    public final boolean highlighted;
    public final J_2 pulse;
    public final MutableFloatState rotation;
    public final MutableFloatState innerRotation;
    public final androidx.compose.runtime.State audioLevel;

    public WaveCanvas(long baseColor, AssistantState state, String styleKey, boolean highlighted, J_2 pulse, MutableFloatState rotation, MutableFloatState innerRotation, androidx.compose.runtime.State audioLevel) {
        this.baseColor = baseColor;
        this.state = state;
        this.styleKey = styleKey;
        this.highlighted = highlighted;
        this.pulse = pulse;
        this.rotation = rotation;
        this.innerRotation = innerRotation;
        this.audioLevel = audioLevel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        d_2 drawScope = (d_2) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        long center = drawScope.t0();
        float radius = (f_2.d(drawScope.f()) / 2) - drawScope.j0(10);
        // The glow's alpha factor is pulse * 0.22, so it fades out at pulse 0 and reaches 0.22 at
        // pulse 1; the glow reaches 1.22 times the radius.
        d_2.q(drawScope, P_2.m(1.22f * radius, 8, center, CollectionsKt.listOf(new androidx.compose.ui.graphics.Color[]{v_2.a(v_2.c(this.baseColor, ((Number) this.pulse.T.getValue()).floatValue() * 0.22f)), v_2.a(v_2.g)})), 0.0f, 0L, null, 0, 126);
        ColorSettings orbConfig = ScreenComposables.orbConfigFor(b_2.u(this.state), this.styleKey);
        // Hue wobbles by sin(rotation in degrees) * 18: rotation 90 adds 18, rotation 270
        // subtracts 18, and 0 or 180 add nothing.
        float wobble = ((float) Math.sin((float) Math.toRadians(((Number) this.rotation.getValue()).floatValue()))) * 18.0f;
        float hue = orbConfig.hue + wobble;
        float spread;
        // Agitation is checked first, so agitation 0.6 gives 180 even with low saturation;
        // otherwise saturation below 0.3 gives 70, else 28.
        if (orbConfig.agitation > 0.5f) {
            spread = 180.0f;
        } else if (orbConfig.saturation < 0.3f) {
            spread = 70.0f;
        } else {
            spread = 28.0f;
        }
        // Outer ring strength is (pulse*0.3 + 0.7)*0.16, between 0.112 and 0.16 for pulse 0 to 1;
        // it is drawn before the disc, so later calls paint over it.
        b_2.v(drawScope, center, drawScope.j0(4) + radius, drawScope.j0(9), ((Number) this.rotation.getValue()).floatValue(), hue, spread, ((((Number) this.pulse.T.getValue()).floatValue() * 0.3f) + 0.7f) * 0.16f, 0.0f, 384);
        d_2.t(drawScope, v_2.c(v_2.b, 0.9f), radius, center, null, 0, 120);
        b_2.v(drawScope, center, radius, drawScope.j0((float) 3.4d), ((Number) this.rotation.getValue()).floatValue(), hue, spread, 1.0f, 0.0f, 384);
        if (this.highlighted) {
            // The highlight ring spins at twice the rotation, with hue shifted by 40.
            b_2.v(drawScope, center, radius, drawScope.j0(5), ((Number) this.rotation.getValue()).floatValue() * 2.0f, 40.0f + hue, spread, 1.0f, 110.0f, 128);
        }
        b_2.v(drawScope, center, 0.9f * radius, drawScope.j0((float) 1.3d), ((Number) this.innerRotation.getValue()).floatValue(), hue + 60.0f, spread, 0.55f, 0.0f, 384);
        // The ring radius grows by up to 8%: audio level 0.5 gives 1.09 * radius, and levels above
        // 1 clamp to 1.13. It turns against the main rotation, with hue minus 30.
        if (this.state == AssistantState.LISTENING && ((Number) this.audioLevel.getValue()).floatValue() > 0.04f) {
            b_2.v(drawScope, center, radius * (1.05f + (UiUtilsKt.coerceInFloat(((Number) this.audioLevel.getValue()).floatValue(), 0.0f, 1.0f) * 0.08f)), drawScope.j0((float) 1.8d), -((Number) this.rotation.getValue()).floatValue(), hue - 30.0f, spread, 0.7f, 0.0f, 384);
        }
        return kotlin.Unit.INSTANCE;
    }
}
