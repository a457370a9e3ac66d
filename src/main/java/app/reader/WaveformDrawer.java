/*
 * Draws on a Compose Canvas in one of two ways, chosen by the constructor: the AnimatedFloat
 * constructor sets kind 0 and the List constructor sets kind 1, and source holds the matching
 * object, which invoke casts back. The three long values are colors: kind 0 uses line for base
 * rules, inactive for wave strokes and accent for the fill tip, and kind 1 uses them for empty,
 * tried and other slots.
 */
package app.reader;

import app.mast.TradeRecord;
import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import animation.AnimatedFloat;
import app.ui.components3.WaveMath;
import app.easing.Easing;
import app.util.Lerp;

import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Canvas drawer with two kinds: kind 0 draws nine ruled lines filled by a progress value,
 * kind 1 draws a bar for each of the last 40 entries of a list.
 */
public final class WaveformDrawer implements Function1 {
    public final int kind;
    public final long line;
    public final long inactive;
    public final long accent;
    public final Object source;

    public WaveformDrawer(long j, long j2, long j3, AnimatedFloat progress) {
        this.kind = 0;
        this.line = j;
        this.inactive = j2;
        this.accent = j3;
        this.source = progress;
    }

    public WaveformDrawer(List list, long j, long j2, long j3) {
        this.kind = 1;
        this.source = list;
        this.line = j;
        this.inactive = j2;
        this.accent = j3;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float checkedSize = Lerp.checkedHeight(drawScope, "$this$Canvas");
                // The Lerp.checkedHeight value is split into ten parts, and the nine rules sit at
                // rowHeight times 1 to 9: a value of 200 puts rules at 20, 40 and so on up to 180.
                float f = 10;
                float rowHeight = checkedSize / f;
                // Progress times 9 spreads the fill over the rows, and each row takes value minus
                // its index clamped to 0..1. Progress 0.5 gives 4.5: rows 0 to 3 are full, row 4
                // is half full and rows 5 to 8 are empty.
                float value = ((Number) ((AnimatedFloat) this.source).state.getValue()).floatValue() * 9;
                int next;
                for (int i3 = 0; i3 < 9; i3 = next) {
                    next = i3 + 1;
                    float f2 = rowHeight * next;
                    float width = F0.f_2.e(compat.compose.DrawScopes.f(drawScope));
                    // Row length is a fraction of the rule's full extent: 0.90, 0.93 or 0.96,
                    // cycling by row, and 0.55 for the last row, capped at 1.
                    float f4 = UiUtilsKt.minFloat(i3 == 8 ? 0.55f : i3 % 3 * 0.03f + 0.9f, 1.0f) * width;
                    float coerceIn = UiUtilsKt.coerceInFloat(value - i3, 0.0f, 1.0f);
                    float f5 = 3;
                    long lineStart = WaveMath.linePoint(drawScope, f5, f2, 0.0f);
                    long lineEnd = WaveMath.linePoint(drawScope, f5, f2, F0.f_2.e(compat.compose.DrawScopes.f(drawScope)));
                    I0.d_2.p0(drawScope, this.line, lineStart, lineEnd, 0.6f, 0, null, 0, 496);
                    // Rows with no fill skip the wave path entirely.
                    if (coerceIn > 0.0f) {
                        Path path = ColorFactory.newPath();
                        float f6 = f4 * coerceIn;
                        path.moveTo(0.0f, f2);
                        float f7 = 0.0f;
                        // The path advances in steps of DrawScopes.j0 of 3, with the last point
                        // capped at the fill end; the loop ends only if that step is positive.
                        while (f7 < f6) {
                            f7 += compat.compose.DrawScopes.j0(drawScope, f5);
                            float minFloat = UiUtilsKt.minFloat(f7, f6);
                            // Adding i3 times 37 to the phase shifts each row's sine, so
                            // neighbouring rows do not ripple in step.
                            float wave = (float) Math.sin((i3 * 37 + f7) / 7.0f);
                            path.lineTo(minFloat, f2 - compat.compose.DrawScopes.j0(drawScope, (float) 2.2) * wave);
                        }
                        I0.d_2.H(drawScope, path, Color2.solidBrush(this.inactive, 0.75f), 0.0f,
                                compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 1.3), 0.0f, 1, 0, null, 26), 52);
                        // Only a partly filled row gets the accent marks at its fill end; full
                        // rows end without them.
                        if (coerceIn < 1.0f) {
                            long offset = androidx.compose.ui.geometry.OffsetKt.Offset(f6, f2);
                            long tip = OverlayUtilsKt.packRelativeOffset(drawScope, 18, f2, compat.compose.DrawScopes.j0(drawScope, f) + f6);
                            float f8 = 2;
                            float strokeWidth = compat.compose.DrawScopes.j0(drawScope, f8);
                            long accent = this.accent;
                            I0.d_2.p0(drawScope, accent, offset, tip, strokeWidth, 1, null, 0, 480);
                            I0.d_2.t(drawScope, accent, compat.compose.DrawScopes.j0(drawScope, f8), androidx.compose.ui.geometry.OffsetKt.Offset(f6, f2), null, 0, 120);
                        }
                    }
                }
                return unit;
            }
            default: {
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float checkedDensityValue = OverlayUtilsKt.checkedDensityValue(drawScope2, "$this$Canvas") / 40;
                // Forty slots of equal share are each centred at half a share plus i6 shares.
                for (int i6 = 0; i6 < 40; i6++) {
                    List list = (List) this.source;
                    // Subtracting 40 minus the list size right-aligns the list. With 10 entries,
                    // slots 30 to 39 show entries 0 to 9 and the earlier slots get a negative
                    // index and null. With 50 entries, slot 0 shows entry 10, so only the last 40
                    // appear.
                    TradeRecord rebuildTrade = (TradeRecord) CollectionsKt.getOrNull(list, i6 - (40 - list.size()));
                    float f9 = 2;
                    float f10 = checkedDensityValue / f9 + i6 * checkedDensityValue;
                    // The three cases differ in color, stroke argument and top factor: 0.62 with
                    // the line color for empty slots, 0.08 with inactive for tried entries, and
                    // 0.5 with accent for the rest.
                    if (rebuildTrade == null) {
                        long top = androidx.compose.ui.geometry.OffsetKt.Offset(f10, F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)) * 0.62f);
                        long bottomOffset = Easing.offsetOf(drawScope2, f10);
                        float strokeWidth = compat.compose.DrawScopes.j0(drawScope2, f9);
                        I0.d_2.p0(drawScope2, this.line, top, bottomOffset, strokeWidth, 1, null, 0, 480);
                    } else if (rebuildTrade.tried) {
                        long top = androidx.compose.ui.geometry.OffsetKt.Offset(f10, F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)) * 0.08f);
                        long bottomOffset2 = Easing.offsetOf(drawScope2, f10);
                        float strokeWidth = compat.compose.DrawScopes.j0(drawScope2, (float) 2.5);
                        I0.d_2.p0(drawScope2, this.inactive, top, bottomOffset2, strokeWidth, 1, null, 0, 480);
                    } else {
                        long top = androidx.compose.ui.geometry.OffsetKt.Offset(f10, F0.f_2.b(compat.compose.DrawScopes.f(drawScope2)) * 0.5f);
                        long bottomOffset3 = Easing.offsetOf(drawScope2, f10);
                        float strokeWidth = compat.compose.DrawScopes.j0(drawScope2, (float) 2.5);
                        I0.d_2.p0(drawScope2, this.accent, top, bottomOffset3, strokeWidth, 1, null, 0, 480);
                    }
                }
                return unit;
            }
        }
    }
}
