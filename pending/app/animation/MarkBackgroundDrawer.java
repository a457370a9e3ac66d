/*
 * Paints a background effect chosen by the mark string of a Touched value, drawing behind content
 * in a Compose DrawScope. The single invoke call reads the mark, picks a branch, and draws one or
 * two full or partial rectangles with a gradient or flat color. Those colors come from the
 * captured strength, tint, opacity, flag colors and time. A mark that matches no branch draws
 * nothing. The fields are fixed at construction, so the same instance redraws the same effect for
 * a given canvas size.
 */
package app.animation;

import android.support.v4.media.session.UiHelpers;

import app.overlay.OverlayUtilsKt;

import compose.canvas.Color2;
import compose.canvas.Gradients;
import drawing.DrawScope;
import geometry.Size2;

import global.tar.greatsage.data.Touched;

import app.anim.Lerp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.ColorKt;

public final class MarkBackgroundDrawer implements Function1 {
    public final Touched touched;
    /**
     * Effect intensity: it is passed through UiHelpers.easeStrength for cursed, sealed, blessed
     * and armed, and used raw for double and gold.
     */
    public final float strength;
    public final long color;
    public final float alpha;
    /**
     * Only read by the zero branch, where it picks colorTrue or colorFalse and the alpha factor.
     */
    public final boolean flag;
    public final long colorTrue;
    public final long colorFalse;
    /**
     * Phase for the armed pulse; since the code takes sin(time * 28), one full pulse cycle spans
     * 2π/28 ≈ 0.224 time units.
     */
    public final float time;

    public MarkBackgroundDrawer(Touched touched, float strength, long color, 
                        float alpha, boolean flag,
                        long colorTrue, long colorFalse, float time) {
        this.touched = touched;
        this.strength = strength;
        this.color = color;
        this.alpha = alpha;
        this.flag = flag;
        this.colorTrue = colorTrue;
        this.colorFalse = colorFalse;
        this.time = time;
    }

    @Override
    public Object invoke(Object scope) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) scope;
        // Fails fast if the draw scope is null, before any field is read.
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        String mark = touched.getMark();
        // getMark must not return null, since hashCode is called on it directly.
        int markHash = mark.hashCode();
        float level = strength;
        long tint = color;
        float opacity = alpha;
        // Alpha factor for the zero mark when flag is false; the true case uses 0.16 instead.
        float idleFactor = 0.1f;

        // String switch: the hash selects a case, and the equals check inside confirms the exact
        // text, so a different string with the same hash falls to break and draws nothing.
        switch (markHash) {
            case -1349119470:
                if (mark.equals("cursed")) {
                    // Cursed uses two stops, ContentColor then a fixed color whose alpha is eased
                    // strength × 0.85; for example, eased 1.0 gives alpha 0.85.
                    Color2[] colors = {
                        new Color2(Color2.ContentColor),
                        new Color2(Color2.withAlpha(
                                ColorKt.Color(4281993746L),
                                UiHelpers.easeStrength(level) * 0.85f))
                    };
                    // The vertical gradient runs from 0 to the full canvas height, so the fixed
                    // color is reached at the bottom edge.
                    DrawScope.drawRect(drawScope, 
                            Gradients.verticalGradient(CollectionsKt.listOf(colors), 0.0f, 
                                    Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)), 8), 
                            0L, 0L, 0.0f, null, 0, 126);
                    break;
                }
                break;
            case -1325958191:
                if (mark.equals("double")) {
                    Color2[] colors2 = {
                        new Color2(Color2.withAlpha(tint, Lerp.lerp(opacity, 0.5f, 1.0f, level * 0.3f))),
                        new Color2(Color2.ContentColor)
                    };
                    List list = CollectionsKt.listOf(colors2);
                    // The radial centre is built from a density-scaled 0.85 and half the canvas
                    // height, so it sits at the vertical midpoint.
                    long center = UiHelpers.offset(OverlayUtilsKt.scaleByDensity(drawScope, 0.85f), 
                            Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2);
                    DrawScope.drawRect(drawScope, 
                            Gradients.radialGradient(
                                    OverlayUtilsKt.scaleByDensity(drawScope, 0.6f), 8, center, list), 
                            0L, 0L, 0.0f, null, 0, 126);
                    break;
                }
                break;
            case -906342564:
                if (mark.equals("sealed")) {
                    // Sealed draws a flat band whose alpha is eased strength × 0.75.
                    long sealColor = Color2.withAlpha(
                            ColorKt.Color(4279373342L), 
                            UiHelpers.easeStrength(level) * 0.75f);
                    long size = compat.compose.DrawScopeCalls.getSize(drawScope);
                    float height = Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope));
                    // Band height grows with eased strength; for example, height 200 and eased 0.5
                    // give a 100-pixel band starting at the top.
                    float coveredHeight = UiHelpers.easeStrength(level) * height;
                    // The high 32 bits of the packed size hold the width as float bits; it is
                    // round-tripped unchanged so only the height is replaced.
                    long widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)));
                    // size packed as (width, coveredHeight)
                    DrawScope.drawRect(drawScope, sealColor, 0L, 
                            Float.floatToRawIntBits(coveredHeight) & 0xffffffffL | widthBits << 32, 
                            0.0f, null, 122);
                    break;
                }
                break;
            case -30188838:
                if (mark.equals("blessed")) {
                    Color2[] colors3 = {
                        new Color2(Color2.withAlpha(tint, UiHelpers.easeStrength(level) * 0.4f)),
                        new Color2(Color2.ContentColor)
                    };
                    DrawScope.drawRect(drawScope, 
                            Gradients.verticalGradient(CollectionsKt.listOf(colors3), 0.0f, 
                                    Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)), 8), 
                            0L, 0L, 0.0f, null, 0, 126);
                    break;
                }
                break;
            case 3178592:
                if (mark.equals("gold")) {
                    // Position of the gold band: (level × 1.6 − 0.3) × the smaller side. For
                    // example, level 0.5 and minSide 100 give 50; level 0 gives −30, which lies
                    // before the canvas start.
                    float fMinSide = ((level * 1.6f) - 0.3f) * Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope));
                    Color2[] colors4 = {
                        new Color2(Color2.ContentColor),
                        new Color2(Color2.withAlpha(tint, 0.35f)),
                        new Color2(Color2.ContentColor)
                    };
                    // Gradient start and end are the band position ∓ 0.3 × minSide (20 and 80 in
                    // the example above), with the tint at alpha 0.35 in the middle stop.
                    DrawScope.drawRect(drawScope, 
                            Gradients.linearGradient(
                                    CollectionsKt.listOf(colors4), 
                                    fMinSide - (Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.3f), 
                                    (Size2.minSide(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.3f) + fMinSide, 8), 
                            0L, 0L, 0.0f, null, 0, 126);
                    // A second flat wash with the tint at opacity × 0.1 is painted over the
                    // gradient.
                    DrawScope.drawRect(drawScope, 
                            Color2.withAlpha(tint, opacity * 0.1f), 0L, 0L, 0.0f, null, 126);
                    break;
                }
                break;
            case 3735208:
                if (mark.equals("zero")) {
                    boolean z = flag;
                    // For example, with opacity 1.0 the wash alpha is 0.16 in colorTrue when flag
                    // is set, or 0.1 in colorFalse otherwise.
                    DrawScope.drawRect(drawScope, 
                            Color2.withAlpha(
                                    z ? colorTrue : colorFalse, 
                                    (z ? 0.16f : idleFactor) * opacity), 
                            0L, 0L, 0.0f, null, 126);
                    break;
                }
                break;
            case 93085691:
                if (mark.equals("armed")) {
                    // sin gives [−1, 1], and × 0.5 + 0.5 maps it to [0, 1]; × 0.25 + 0.15 then
                    // keeps the pulse in [0.15, 0.40].
                    float pulse = ((float) Math.sin(time * 28.0f) * 0.5f + 0.5f) * 0.25f + 0.15f;
                    Color2[] colors5 = {
                        new Color2(Color2.withAlpha(tint, UiHelpers.easeStrength(level) * pulse)),
                        new Color2(Color2.ContentColor)
                    };
                    List list = CollectionsKt.listOf(colors5);
                    long center = drawScope.center();
                    // The glow radius is 0.6 × the larger canvas side, centred on the canvas.
                    DrawScope.drawRect(drawScope, 
                            Gradients.radialGradient(
                                    Size2.maxSide(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.6f, 8, 
                                    center, list), 
                            0L, 0L, 0.0f, null, 0, 126);
                    break;
                }
                break;
            default:
                break;
        }
        // Unit is returned whether or not anything was drawn.
        return Unit.INSTANCE;
    }
}
