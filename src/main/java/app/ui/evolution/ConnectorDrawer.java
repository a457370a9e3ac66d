/*
 * Draws the connector layer of a skill tree on a canvas. Each skill in each row gets a cubic curve
 * from one shared root point to its own end point, and a marker is painted on the root afterwards.
 * A skill with tier above zero gets a solid, wider curve plus a marker placed along it by phase,
 * so a new phase moves that marker; other skills get a thinner dashed curve. All inputs are final
 * fields fixed at construction, so new rows or a new phase need a new instance.
 */
package app.ui.evolution;

import android.graphics.Path;
import android.graphics.PathMeasure;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import compose.canvas.Brush;
import compose.canvas.Color2;
import compose.canvas.ColorFactory;
import androidx.compose.ui.graphics.PathEffect;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import geometry.Offset;
import java.util.List;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;

public final class ConnectorDrawer implements Function1 {
    public final float padding;
    public final List rows;
    public final long color;
    public final boolean dimmed;
    public final float leftOffset;
    public final float rowSpacing;
    public final float phase;
    /**
     * Scaled by each skill's slot fraction to spread the curve ends across the canvas;
     * SkillTreeBoxContent passes its measured width here.
     */
    public final float columnSpacing;

    public ConnectorDrawer(float f10, List<? extends List<TreeSkill>> list, long j10, boolean z10, float f11, float f12, float f13, float f14) {
        this.padding = f10;
        this.rows = list;
        this.color = j10;
        this.dimmed = z10;
        this.leftOffset = f11;
        this.rowSpacing = f12;
        this.phase = f13;
        this.columnSpacing = f14;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        // Root point shared by every curve: half of the value the first call reads from the scope,
        // paired with the padding passed through DrawScopes.j0.
        long m10 = OffsetKt.Offset(k6.i0_2.e(drawScope, "$this$Canvas") / 2.0f, compat.compose.DrawScopes.j0(drawScope, this.padding));
        int i10 = 0;
        for (Object obj2 : this.rows) {
            int i11 = i10 + 1;
            // Only true once the counter wraps past Integer.MAX_VALUE; the inner loop keeps the
            // same guard.
            if (i10 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int i12 = 0;
            for (Object obj3 : (List) obj2) {
                int i13 = i12 + 1;
                if (i12 < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TreeSkill treeSkill = (TreeSkill) obj3;
                int size = ((List) this.rows.get(i10)).size();
                // Slot centre fraction (i12 + 0.5) / size; size is at least 1 inside the loop.
                // With three skills in a row the ends fall at 1/6, 1/2 and 5/6 of columnSpacing.
                float f11 = compat.compose.DrawScopes.j0(drawScope, this.columnSpacing * ((i12 + 0.5f) / size));
                // Rows step by rowSpacing from a base of leftOffset + padding, so row 0 sits at
                // that base.
                long m11 = k6.i0_2.j(drawScope, 2.0f, compat.compose.DrawScopes.j0(drawScope, (this.rowSpacing * i10) + (this.leftOffset + this.padding)), f11);
                float f10 = Offset.f(m10);
                float midY = (Offset.f(m11) + f10) / 2.0f;
                androidx.compose.ui.graphics.Path path2 = ColorFactory.j();
                path2.moveTo(Offset.e(m10), Offset.f(m10));
                // The first control point keeps the start's x at the vertical midpoint and the
                // second keeps the end's x at 40% of the way down. For a start y of 20 and an end
                // y of 120, that puts them at y 70 and y 60, so the curve leaves the root straight
                // and bends into the end.
                path2.cubicTo(Offset.e(m10), midY, Offset.e(m11), Offset.f(m10) + ((Offset.f(m11) - Offset.f(m10)) * 0.4f), Offset.e(m11), Offset.f(m11));
                long j10 = this.color;
                // This one flag picks colour, stroke width, dash and the moving marker together.
                boolean z10 = treeSkill.tier > 0;
                long c10 = z10 ? Color2.c(j10, 0.75f) : Color2.c(Color2.d, 0.14f);
                float j02 = z10 ? compat.compose.DrawScopes.j0(drawScope, 2) : compat.compose.DrawScopes.j0(drawScope, 1.2f);
                // Inactive connectors are drawn dashed
                PathEffect pathEffect = null;
                if (!z10) {
                    pathEffect = Brush.a(new float[]{compat.compose.DrawScopes.j0(drawScope, 4), compat.compose.DrawScopes.j0(drawScope, 5)});
                }
                DrawScope.H(drawScope, path2, c10, 0.0f, compat.compose.Strokes.stroke(j02, 0.0f, 1, 0, pathEffect, 10), 52);
                if (z10) {
                    // Moving dot along the active connector
                    Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.asAndroidPath(path2);
                    // forceClosed is false, so the length covers only the open curve and no
                    // closing segment back to the root.
                    PathMeasure pathMeasure = new PathMeasure(path, false);
                    float[] fArr = new float[2];
                    float length = pathMeasure.getLength();
                    // The i12 and i10 terms offset each marker from its neighbours. For row 1,
                    // column 2 and phase 0.5: 0.42 + 0.5 + 0.4 = 1.32, and mod 1 leaves 0.32 of
                    // the length. The tangent is not requested, so only the position lands in
                    // fArr.
                    pathMeasure.getPosTan((((i12 * 0.21f) + this.phase + (i10 * 0.4f)) % 1.0f) * length, fArr, null);
                    long m12 = OffsetKt.Offset(fArr[0], fArr[1]);
                    DrawScope.t(drawScope, Color2.c(Color2.d, 0.9f), compat.compose.DrawScopes.j0(drawScope, 2.2f), m12, null, 0, 120);
                    DrawScope.t(drawScope, Color2.c(j10, 0.35f), compat.compose.DrawScopes.j0(drawScope, 5), m12, null, 0, 120);
                }
                i12 = i13;
            }
            i10 = i11;
        }
        // Drawn after the loop so the root marker covers every curve start; dimmed passes 0.25
        // instead of 0.9 through Color2.c.
        DrawScope.t(drawScope, Color2.c(this.color, this.dimmed ? 0.25f : 0.9f), compat.compose.DrawScopes.j0(drawScope, 4), m10, null, 0, 120);
        return Unit.INSTANCE;
    }
}
