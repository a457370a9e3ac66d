/*
 * Paints one of two canvas pictures, chosen by the constructor used. Kind 0 draws a framed cover
 * card: a dark rounded panel with a row of light rounded marks in the top and bottom bands, and an
 * inner rectangle between the bands. That rectangle is filled with the bitmap, or with a
 * three-colour gradient when there is none, then darkened and topped with a shadowed white play
 * triangle. Kind 1 stretches the bitmap over the whole canvas. In kind 0 every size comes from the
 * canvas height h and from w, the value returned by checkedDensityValue, so the card scales as a
 * whole.
 */
package app.music;

import android.graphics.Bitmap;

import java.util.Iterator;

import app.math.UiUtilsKt;
import app.overlay.OverlayUtilsKt;
import app.util.ListUtils;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Path;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Size2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.graphics.ColorKt;

/**
 * The kind field picks the switch branch in invoke. $cover is the bitmap drawn by both branches.
 */
public final class CoverArtDrawer implements Function1 {
    public final int kind;
    public final ImageBitmap $cover;

    /**
     * Selects kind 1. The float argument is not stored. Kind 1 draws $cover without the null check
     * that kind 0 makes.
     */
    public CoverArtDrawer(float scale, ImageBitmap imageBitmap) {
        this.kind = 1;
        this.$cover = imageBitmap;
    }

    public CoverArtDrawer(ImageBitmap imageBitmap) {
        this.kind = 0;
        this.$cover = imageBitmap;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                float fCheckedDensityValue = OverlayUtilsKt.checkedDensityValue(drawScope, "$this$Canvas");
                float fHeightOf = Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope));
                // f is the outer corner radius, 16% of h. f2 is the depth of each top and bottom
                // band, 20% of h. With h = 100, f = 16 and f2 = 20.
                float f = 0.16f * fHeightOf;
                float f2 = 0.2f * fHeightOf;
                DrawScope.drawRoundRect$default(drawScope, ColorKt.Color(4279505946L), 0L, compat.compose.DrawScopeCalls.getSize(drawScope), CornerRadiusKt.CornerRadius(f, f), null, 240);
                // Mark columns are about 0.24 h wide, with at least 4 of them. With w = 300 and h
                // = 100, 300 / 24 = 12.5 rounds to 13 columns, so the column pitch f3 is about
                // 23.08.
                int iRoundToInt = MathKt.roundToInt(fCheckedDensityValue / (0.24f * fHeightOf));
                if (iRoundToInt < 4) {
                    iRoundToInt = 4;
                }
                float f3 = fCheckedDensityValue / iRoundToInt;
                for (int i = 0; i < iRoundToInt; i++) {
                    // TRUE places a column's mark in the top band and FALSE places it in the
                    // bottom band, so each column draws two marks.
                    Iterator it = ListUtils.toList(new Boolean[]{Boolean.TRUE, Boolean.FALSE}).iterator();
                    while (it.hasNext()) {
                        boolean zBooleanValue = ((Boolean) it.next()).booleanValue();
                        // Each mark is 44% of the column wide and starts 28% in, which centres it.
                        // With h = 100 its height is 8.8. The top mark spans y 5.6 to 14.4,
                        // centred in band 0 to 20. The bottom mark spans 85.6 to 94.4, centred in
                        // band 80 to 100.
                        float x = (0.28f * f3) + (i * f3);
                        float y = zBooleanValue ? f2 * 0.28f : fHeightOf - (0.72f * f2);
                        long jCopyAlpha = Color2.copyAlpha(Color2.White, 0.82f);
                        long jOffset = OffsetKt.Offset(x, y);
                        long jPackFloatsRaw = UiUtilsKt.packFloatsRaw(0.44f * f3, 0.44f * f2);
                        float f4 = 0.12f * f2;
                        DrawScope.drawRoundRect$default(drawScope, jCopyAlpha, jOffset, jPackFloatsRaw, CornerRadiusKt.CornerRadius(f4, f4), null, 240);
                    }
                }
                // The inner area is inset by f5 (6% of w) on each side and by f2 at top and
                // bottom. With w = 300 and h = 100 it is 264 wide and 60 tall, starting at (18,
                // 20).
                float f5 = 0.06f * fCheckedDensityValue;
                float f6 = fCheckedDensityValue - (2 * f5);
                float f7 = fHeightOf - (2 * f2);
                ImageBitmap imageBitmap = this.$cover;
                if (imageBitmap != null) {
                    Bitmap bitmap = androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asAndroidBitmap(imageBitmap);
                    // Draws the whole bitmap, using its own pixel size as the source. The
                    // destination is the inner area rounded to whole pixels.
                    DrawScope.drawImage$default(drawScope, imageBitmap, 0L, IntSizeKt.IntSize(bitmap.getWidth(), bitmap.getHeight()), IntOffsetKt.IntOffset(MathKt.roundToInt(f5), MathKt.roundToInt(f2)), IntSizeKt.IntSize(MathKt.roundToInt(f6), MathKt.roundToInt(f7)), 0.0f, null, 0, 480);
                } else {
                    // The gradient runs diagonally from the inner area's top-left corner to its
                    // bottom-right corner.
                    DrawScope.drawBrushRect$default(drawScope, compose.canvas.Brush.linearGradient(ListUtils.toList(new Color2[]{new Color2(ColorKt.Color(4294937194L)), new Color2(ColorKt.Color(4287261951L)), new Color2(ColorKt.Color(4285194495L))}), null, OffsetKt.Offset(f5, f2), OffsetKt.Offset(f5 + f6, f2 + f7), 0), OffsetKt.Offset(f5, f2), UiUtilsKt.packFloatsRaw(f6, f7), 0.0f, null, 0, 120);
                }
                // This 18% black wash is drawn after either fill, so the bitmap and the gradient
                // are dimmed alike.
                DrawScope.drawRect$default(drawScope, Color2.copyAlpha(Color2.Black, 0.18f), OffsetKt.Offset(f5, f2), UiUtilsKt.packFloatsRaw(f6, f7), 0.0f, null, 120);
                // The triangle is sized by s = 34% of the inner height, and its centre sits 6% of
                // the inner height right of the middle. For an inner height of 60, s = 20.4 and
                // the shift is 3.6. Its points are 0.55 s left and 0.7 s up or down, with the tip
                // 0.75 s to the right.
                float f8 = f7 * 0.06f;
                float f9 = (fCheckedDensityValue / 2) + f8;
                float f10 = fHeightOf / 2;
                float f11 = f7 * 0.34f;
                Path pathNewPath = ColorFactory.newPath();
                pathNewPath.moveTo(f9 - (0.55f * f11), f10 - (0.7f * f11));
                pathNewPath.lineTo((f11 * 0.75f) + f9, f10);
                pathNewPath.lineTo(f9 - (f11 * 0.55f), f10 + (0.7f * f11));
                pathNewPath.close();
                // The translucent black stroke, 0.35 s wide, is drawn first. The white fill that
                // follows covers its inner half, leaving a dark outline.
                DrawScope.drawPath$default(drawScope, pathNewPath, Color2.copyAlpha(Color2.Black, 0.35f), 0.0f, compat.compose.Strokes.stroke(f11 * 0.35f, 0.0f, 1, 1, null, 18), 52);
                DrawScope.drawPath$default(drawScope, pathNewPath, Color2.White, 0.0f, null, 60);
                break;
            default:
                androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$Canvas");
                // The source size is fixed at 90×56. The destination is the canvas size with
                // fractions truncated by the int casts.
                DrawScope.drawImage$default(drawScope2, this.$cover, 0L, IntSizeKt.IntSize(90, 56), 0L, IntSizeKt.IntSize((int) Size2.widthOf(compat.compose.DrawScopeCalls.getSize(drawScope2)), (int) Size2.heightOf(compat.compose.DrawScopeCalls.getSize(drawScope2))), 0.0f, null, 0, 480);
                break;
        }
        return Unit.INSTANCE;
    }
}
