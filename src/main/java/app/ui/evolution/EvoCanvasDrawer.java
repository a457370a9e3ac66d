/*
 * Draws four small canvas decorations, chosen by an int mode captured at construction, with the
 * active flag and a packed color varying each one. Mode 0 draws a circle: filled with a blended
 * color when active, a thin outline otherwise. Mode 1 draws two edge bars when active and a
 * right-pointing triangle otherwise. Mode 2 draws the node's own content and then tinted gradient
 * strips along its left, right and top edges. Any other mode draws a notched banner shape.
 */
package app.ui.evolution;

import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import kotlin.jvm.functions.Function1;
import app.geometry.Size2;
import kotlin.Unit;
import app.anim.Lerp;
import app.math.UiUtilsKt;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import app.overlay.OverlayUtilsKt;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.Path;
import kotlin.collections.CollectionsKt;

/**
 * One Function1 serves all four shapes; invoke reads only the three final fields and the scope
 * passed in, so each instance always draws the same thing for the same canvas size.
 */
public final class EvoCanvasDrawer implements Function1 {
    /**
     * Values 0, 1 and 2 pick their own case; every other value, negative ones included, falls
     * through to the banner in the default branch.
     */
    public final int mode;
    public final boolean active;
    public final long color;

    public EvoCanvasDrawer(int i, long j, boolean z) {
        this.mode = i;
        this.active = z;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    boolean z = this.active;
                    long j = this.color;
                    DrawStyle drawStyle;
                    int mask;
                    // Active: the color is blended with Color2.neutral by 0.42 and a null style is
                    // passed. Inactive: the raw color is kept and stroked at 1.5 dp, converted to
                    // pixels for this scope's density.
                    if (z) {
                        j = ColorFactory.blend(j, 0.42f, Color2.neutral);
                        drawStyle = null;
                        mask = 126;
                    } else {
                        drawStyle = compat.compose.Strokes.stroke(compat.compose.DrawScopeCalls.toPx(drawScope, (float) 1.5), 0.0f, 0, 0, null, 30);
                        mask = 110;
                    }
                    DrawScope.drawCircle(drawScope, j, 0.0f, 0L, drawStyle, 0, mask);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    boolean z = this.active;
                    long j = this.color;
                    if (z) {
                        // Both bars share this width, derived from 0.3 by the scope's density. The
                        // second bar is offset by canvas width minus that width so its right edge
                        // meets the canvas edge; for example, width 24 and bar 0.6 put it at x =
                        // 23.4.
                        float fScaleByDensity = OverlayUtilsKt.scaleByDensity(drawScope, 0.3f);
                        DrawScope.drawRect(drawScope, j, androidx.compose.ui.geometry.OffsetKt.Offset(0.0f, 0.0f), Lerp.toSize(drawScope, fScaleByDensity), 0L, null,
                                248);
                        DrawScope.drawRect(drawScope, j, androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) - fScaleByDensity, 0.0f),
                                Lerp.toSize(drawScope, fScaleByDensity), 0L, null, 248);
                    } else {
                        // Closed triangle with its left side inset by 10% of the width. On a 20 by
                        // 20 canvas the points are (2,0), (20,10) and (2,20), so the tip touches
                        // the right edge at mid-height.
                        Path pathPointCreatePath = ColorFactory.createPath();
                        pathPointCreatePath.moveTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.1f, 0.0f);
                        pathPointCreatePath.lineTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2);
                        pathPointCreatePath.lineTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) * 0.1f, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)));
                        pathPointCreatePath.close();
                        DrawScope.drawPath(drawScope, pathPointCreatePath, j, 0.0f, null, 60);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Fade the content's left, right and top edges with the tint color
                    LayoutNodeDrawScope fill = (LayoutNodeDrawScope) obj;
                    // Content is drawn first so that all three gradient strips are painted over it
                    // rather than hidden beneath it.
                    fill.drawContent();
                    float px = compat.compose.DrawScopeCalls.toPx(fill, 20);
                    // This factor goes to Color2.copy for the side strips; active cards get 0.16
                    // and inactive ones 0.12.
                    float f = this.active ? 0.16f : 0.12f;
                    Color2[] topColors = new Color2[2];
                    Color2[] rightColors = new Color2[2];
                    Color2[] leftColors = new Color2[2];
                    long j = this.color;
                    long leftStart = Color2.copy(j, f);
                    leftColors[0] = new Color2(leftStart);
                    long fadeColor = Color2.ContentColor;
                    leftColors[1] = new Color2(fadeColor);
                    androidx.compose.ui.graphics.Brush brushLinearGradient = Brush.linearGradient(CollectionsKt.listOf(leftColors), 0.0f, px, 8);
                    // Canvas width and height for every strip below are read from this inner draw
                    // scope.
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope2 = fill.getCanvasDrawScope();
                    DrawScope.drawBrushRect(fill, brushLinearGradient, 0L, UiUtilsKt.packFloatsRaw(px, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope2))), 0.0f, null, 0, 122);
                    // The colors are the left strip's pair reversed, so both side strips carry the
                    // tint at the outer edge and ContentColor toward the middle.
                    rightColors[0] = new Color2(fadeColor);
                    long rightEnd = Color2.copy(j, f);
                    rightColors[1] = new Color2(rightEnd);
                    DrawScope.drawBrushRect(fill, Brush.linearGradient(CollectionsKt.listOf(rightColors), Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) - px, Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)), 8),
                            androidx.compose.ui.geometry.OffsetKt.Offset(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)) - px, 0.0f),
                            UiUtilsKt.packFloatsRaw(px, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope2))), 0.0f, null, 0, 120);
                    // The top band is 64 dp tall, against 20 dp for the side strips.
                    float px2 = compat.compose.DrawScopeCalls.toPx(fill, 64);
                    // The top tint is 80% of the side factor: 0.128 when active and 0.096 when
                    // inactive.
                    long topStart = Color2.copy(j, f * 0.8f);
                    topColors[0] = new Color2(topStart);
                    topColors[1] = new Color2(fadeColor);
                    DrawScope.drawBrushRect(fill, Brush.edgeGradient(CollectionsKt.listOf(topColors), 0.0f, px2, 8), 0L, UiUtilsKt.packFloatsRaw(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope2)), px2), 0.0f,
                            null, 0, 122);
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
                    // Banner: straight top and sides, with a bottom edge that rises 4 dp to a
                    // point at mid-width. On a 40 by 20 canvas at density 2, the points are (0,0),
                    // (40,0), (40,20), (20,12) and (0,20).
                    Path pathPointCreatePath2 = ColorFactory.createPath();
                    pathPointCreatePath2.moveTo(0.0f, 0.0f);
                    pathPointCreatePath2.lineTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), 0.0f);
                    pathPointCreatePath2.lineTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)), Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)));
                    pathPointCreatePath2.lineTo(Size2.width(compat.compose.DrawScopeCalls.getSize(drawScope)) / 2, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)) - compat.compose.DrawScopeCalls.toPx(drawScope, 4));
                    pathPointCreatePath2.lineTo(0.0f, Size2.height(compat.compose.DrawScopeCalls.getSize(drawScope)));
                    pathPointCreatePath2.close();
                    boolean z = this.active;
                    long j = this.color;
                    // Inactive banners use Color2.copy(j, 0.7f); active ones use the color
                    // unchanged.
                    DrawScope.drawPath(drawScope, pathPointCreatePath2, !z ? Color2.copy(j, 0.7f) : j, 0.0f, null, 60);
                    return Unit.INSTANCE;
                }
        }
    }
}
