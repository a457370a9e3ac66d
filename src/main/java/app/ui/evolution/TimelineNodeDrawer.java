/*
 * Draws one node of a road timeline as a Compose draw callback. invoke reads the fields fixed at
 * construction and picks colours, sizes and dash patterns from completed, locked and the next
 * node's status. It passes those to drawing helpers for the connector and the node body, then
 * draws the icon Path onto the underlying Android Canvas. The same index selects both the node in
 * road.nodes and its icon in paths, and nothing is kept between calls.
 */
package app.ui.evolution;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.theme.ThemeColors;
import app.ui.components3.WaveMath;
import compose.canvas.CanvasWrapper;
import compose.canvas.Color2;
import geometry.Size2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Implements Function1 so it can be passed as the draw callback; the one argument is cast to
 * DrawScope and the result is always Unit.
 */
public final class TimelineNodeDrawer implements Function1 {
    public final int index;
    public final Road road;
    public final boolean completed;
    /**
     * Packed Compose colour (a long); invoke overwrites only its local copy when it picks the icon
     * colour, so the field stays the same for the next draw.
     */
    public final long tint;
    public final boolean locked;
    /**
     * Used only by the locked branch, for the halo: alpha 0.18 + 0.22 * scale and size 16 + 4 *
     * scale, so scale 1 gives alpha 0.40 and size 20.
     */
    public final float scale;
    /**
     * A missing entry is read through getOrNull, so an index past the end simply draws no icon.
     */
    public final List paths;

    public TimelineNodeDrawer(int index, Road road, boolean completed, long tint, boolean locked, float scale, List paths) {
        this.index = index;
        this.road = road;
        this.completed = completed;
        this.tint = tint;
        this.locked = locked;
        this.scale = scale;
        this.paths = paths;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object drawScopeArg) {
        int index = this.index;
        Road road = this.road;
        boolean completed = this.completed;
        long tint = this.tint;
        boolean locked = this.locked;
        float scale = this.scale;
        List paths = this.paths;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) drawScopeArg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Half of Size2.minSide of the scope value; it serves as the x coordinate of the node
        // centre, the connector and the icon.
        float minSide = Size2.minSide(compat.compose.DrawScopes.f(drawScope)) / 2.0f;
        // The vertical centre is a fixed argument of 15 and does not depend on the scope size.
        float centerY = compat.compose.DrawScopes.j0(drawScope, 15);
        // Connector down to the next node: solid once this node is completed, dashed before.
        if (index < CollectionsKt.getLastIndex(road.nodes)) {
            // Only the exact status string "done" counts. The last node skips the block, so
            // get(index + 1) never runs past the end, and an empty node list (last index -1) draws
            // no connector.
            boolean nextDone = ((RoadNode) road.nodes.get(index + 1)).status.equals("done");
            // The tint is used only when both this node and the next are done; otherwise the
            // colour is secondary text at 35% alpha.
            long lineColor = (completed && nextDone) ? tint : Color2.withAlpha(ThemeColors.activeScheme.textSecondary, 0.35f);
            // The end point sits at the node's x and 2 beyond Size2.maxSide, slightly past the
            // scope's larger side.
            long lineEnd = androidx.compose.ui.geometry.OffsetKt.Offset(minSide, Size2.maxSide(compat.compose.DrawScopes.f(drawScope)) + 2.0f);
            // The dash (5 on, 7 off) depends only on completed, so a completed node whose next
            // node is not done gets a solid grey connector.
            I0.d_2.p0(drawScope, lineColor, WaveMath.offsetPosition(drawScope, 14, centerY, minSide), lineEnd, compat.compose.DrawScopes.j0(drawScope, 2), 1, completed ? null : androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{5.0f, 7.0f}, 0.0f), 0, 448);
        }
        if (completed) {
            I0.d_2.t(drawScope, tint, compat.compose.DrawScopes.j0(drawScope, 13), androidx.compose.ui.geometry.OffsetKt.Offset(minSide, centerY), null, 0, 120);
        } else if (locked) {
            // Locked nodes stack three layers in call order: the translucent halo sized by scale,
            // a 55% base fill at 13, then a 2-wide stroke in full tint, which is painted last so
            // it sits on top.
            I0.d_2.t(drawScope, Color2.withAlpha(tint, (0.22f * scale) + 0.18f), compat.compose.DrawScopes.j0(drawScope, (4 * scale) + 16), androidx.compose.ui.geometry.OffsetKt.Offset(minSide, centerY), null, 0, 120);
            I0.d_2.t(drawScope, Color2.withAlpha(Color2.base, 0.55f), compat.compose.DrawScopes.j0(drawScope, 13), androidx.compose.ui.geometry.OffsetKt.Offset(minSide, centerY), null, 0, 120);
            I0.d_2.t(drawScope, tint, compat.compose.DrawScopes.j0(drawScope, 13), androidx.compose.ui.geometry.OffsetKt.Offset(minSide, centerY), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 2), 0.0f, 0, 0, null, 30), 0, 104);
        } else {
            // Neither completed nor locked: a 35% base fill at 12 under a 1-wide dashed outline (3
            // on, 4 off) in 45% secondary text colour.
            I0.d_2.t(drawScope, Color2.withAlpha(Color2.base, 0.35f), compat.compose.DrawScopes.j0(drawScope, 12), androidx.compose.ui.geometry.OffsetKt.Offset(minSide, centerY), null, 0, 120);
            I0.d_2.t(drawScope, Color2.withAlpha(ThemeColors.activeScheme.textSecondary, 0.45f), compat.compose.DrawScopes.j0(drawScope, 12), androidx.compose.ui.geometry.OffsetKt.Offset(minSide, centerY), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1), 0.0f, 0, 0, androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(new float[]{3.0f, 4.0f}, 0.0f), 14), 0, 104);
        }
        // Node icon: a path in a 512-unit box, scaled and centred on the node.
        Path path = (Path) CollectionsKt.getOrNull(paths, index);
        if (path != null) {
            float iconSize = compat.compose.DrawScopes.j0(drawScope, 16);
            // For example, an iconSize of 48 gives 0.09375, so the 512-unit box maps to 48 pixels.
            float iconScale = iconSize / 512.0f;
            Matrix matrix = new Matrix();
            matrix.setScale(iconScale, iconScale);
            float halfIcon = iconSize / 2;
            // postTranslate runs after the scale, so the offset is in pixels and puts the icon's
            // top-left corner half an icon up and left of (minSide, centerY).
            matrix.postTranslate(minSide - halfIcon, centerY - halfIcon);
            // The flag value 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            // Icon colour: completed gives 80% base, unlocked gives 70% secondary text, and locked
            // keeps the unchanged tint.
            if (completed) {
                tint = Color2.withAlpha(Color2.base, 0.8f);
            } else if (!locked) {
                tint = Color2.withAlpha(ThemeColors.activeScheme.textSecondary, 0.7f);
            }
            // Each float channel in 0..1 is scaled to 0..255 and truncated by the int cast; for
            // example, 0.5 becomes 127.
            float alpha = Color2.alphaOf(tint) * 255;
            float redOf = Color2.redOf(tint) * 255;
            float greenOf = Color2.greenOf(tint) * 255;
            float blueOf = Color2.blueOf(tint) * 255;
            paint.setColor(Color.argb((int) alpha, (int) redOf, (int) greenOf, (int) blueOf));
            Canvas canvas = CanvasWrapper.unwrap(drawScope.getDrawContext().getCanvas());
            // The copy keeps the Path stored in paths untransformed; transforming it in place
            // would compound the scale on every redraw.
            Path transformed = new Path(path);
            transformed.transform(matrix);
            canvas.drawPath(transformed, paint);
        }
        return Unit.INSTANCE;
    }
}
