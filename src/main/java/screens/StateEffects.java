/*
 * Supplies small Compose callbacks driven by two State values, chosen by kind. Most are
 * graphics-layer blocks that set scale, alpha, x offset or rotation about the Y axis, and kind 3
 * is a draw block built from a colour state. Each case reads the states when it is called, so the
 * layer or drawing follows their current values without a new callback being built.
 */
package screens;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateEffects implements Function1 {
    public final int kind;
    public final State first;
    public final State second;

    public StateEffects(State first, State second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // Kind 0 scales both axes by first and sets alpha from second.
                    androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) arg;
                    layer.setScaleX(((Number) first.getValue()).floatValue());
                    layer.setScaleY(((Number) first.getValue()).floatValue());
                    layer.setAlpha(((Number) second.getValue()).floatValue());
                    return unit;
                }
            case 1:
                // Kind 1 (reading the missing listing.ListingData) waits in StateEffectsUnbuiltKinds.
                return unit;
            case 2:
                {
                    androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) arg;
                    // Kind 2 slides content in as first goes from 0 to 1. Alpha is second times
                    // that progress, and the x offset falls from 40 to 0. For example, progress
                    // 0.5 with second 1 gives alpha 0.5 and offset 20.
                    float progress = ((Number) first.getValue()).floatValue();
                    layer.setAlpha(((Number) second.getValue()).floatValue() * progress);
                    layer.setTranslationX((1.0F - ((Number) first.getValue()).floatValue()) * 40.0F);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope canvas = (androidx.compose.ui.graphics.drawscope.DrawScope) arg;
                    // Kind 3 builds three colours. The colour in first is passed with second
                    // scaled by 0.34 and by 0.1, so second 0.5 gives 0.17 and 0.05, and the third
                    // entry is G0.v_2.g. Half a value taken from the canvas size is passed
                    // alongside.
                    androidx.compose.ui.graphics.Color[] colors = new androidx.compose.ui.graphics.Color[3];
                    long inner = G0.v_2.c(G0.v_2.unbox(first.getValue()), ((Number) second.getValue()).floatValue() * 0.34F);
                    colors[0] = G0.v_2.a(inner);
                    long middle = G0.v_2.c(G0.v_2.unbox(first.getValue()), ((Number) second.getValue()).floatValue() * 0.1F);
                    colors[1] = G0.v_2.a(middle);
                    long outer = G0.v_2.g;
                    colors[2] = G0.v_2.a(outer);
                    I0.d_2.q(canvas, G0.P_2.m(0.0F, 14, 0L, kotlin.collections.CollectionsKt.listOf(colors)), F0.f_2.d(compat.compose.DrawScopes.f(canvas)) / 2, 0L, null, 0, 124);
                    return unit;
                }
            case 4:
                {
                    androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) arg;
                    // Kind 4 and the default both rotate about the Y axis by first and scale by
                    // second. They differ only in camera distance, 14 against 8 times the density,
                    // and the larger distance shows less perspective distortion while turning.
                    layer.setRotationY(((Number) first.getValue()).floatValue());
                    layer.setScaleX(((Number) second.getValue()).floatValue());
                    layer.setScaleY(((Number) second.getValue()).floatValue());
                    layer.setCameraDistance(layer.getDensity() * 14.0F);
                    return unit;
                }
            default:
                {
                    androidx.compose.ui.graphics.GraphicsLayerScope layer = (androidx.compose.ui.graphics.GraphicsLayerScope) arg;
                    // Every kind above 4 uses the closer camera distance of 8 times the density.
                    layer.setRotationY(((Number) first.getValue()).floatValue());
                    layer.setScaleX(((Number) second.getValue()).floatValue());
                    layer.setScaleY(((Number) second.getValue()).floatValue());
                    layer.setCameraDistance(layer.getDensity() * 8.0F);
                    return unit;
                }
        }
    }
}
