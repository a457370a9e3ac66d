/*
 * Draws a streak calendar onto a Compose canvas as a grid of square cells, seven per column. Cells
 * are revealed in order as the animated progress value grows. Each cell's colour depends on its
 * status, cells with no status are drawn at half alpha, and the cell whose date equals today gets
 * an extra outline in the highlight colour.
 */
package app.ui.screens3;

import androidx.compose.runtime.State;

import app.dashboard.CurseDayCell;
import app.math.UiUtilsKt;
import kotlin.Unit;
import compose.canvas.Color2;
import drawing.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;
import easing.Easing;
import kotlin.jvm.functions.Function1;
import geometry.Offset;
import geometry.Size2;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StreakGridDrawer implements Function1 {
    public final int columns;
    public final List cells;
    public final State progress;
    public final long cleanColor;
    public final long relapseColor;
    public final long emptyColor;
    public final String today;
    public final long highlightColor;

    public StreakGridDrawer(int columns, List cells, State progress, long cleanColor, long relapseColor, long emptyColor, String today, long highlightColor) {
        this.columns = columns;
        this.cells = cells;
        this.progress = progress;
        this.cleanColor = cleanColor;
        this.relapseColor = relapseColor;
        this.emptyColor = emptyColor;
        this.today = today;
        this.highlightColor = highlightColor;
    }

    @Override
    public final Object invoke(Object receiver) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) receiver;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        int columnCount = this.columns;
        // Wide grids get a smaller gap: more than 30 columns passes 1.5 through DrawScopes.j0,
        // otherwise 2.5.
        float gap = compat.compose.DrawScopes.j0(drawScope, columnCount > 30 ? 1.5f : 2.5f);
        // Cell size is the smaller of the size that fits every column across and the size that
        // fits seven rows down, so the grid never overflows either axis. For a 300 by 200 canvas
        // with 10 columns and a gap of 2.5: (300 - 22.5) / 10 = 27.75 and (200 - 15) / 7 ≈ 26.43,
        // so cells are about 26.43.
        float cellSize = UiUtilsKt.minFloat((Size2.width(compat.compose.DrawScopes.f(drawScope)) - (gap * (columnCount - 1))) / columnCount, (Size2.height(compat.compose.DrawScopes.f(drawScope)) - (gap * 6)) / 7);
        List cells = this.cells;
        // The product is truncated, so 70 cells at progress 0.5 show 35 and at 0.99 show 69; the
        // last cell appears only at 1.0.
        int visibleCount = (int) (cells.size() * ((Number) this.progress.getValue()).floatValue());
        Iterator iterator = cells.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The counter can only go negative through integer overflow, which is reported by
            // throwing instead of drawing at a wrong position.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CurseDayCell cell = (CurseDayCell) next;
            if (index < visibleCount) {
                // cells fill the grid column by column, seven rows per column
                int column = index / 7;
                int row = index % 7;
                // Index 9 falls in column 1, row 2, so its top-left corner is at (cellSize + gap,
                // 2 * (cellSize + gap)).
                float x = column * (cellSize + gap);
                float y = row * (cellSize + gap);
                long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(x, y);
                String status = cell != null ? cell.status : null;
                boolean isClean = Intrinsics.areEqual(status, "clean");
                long clean = this.cleanColor;
                long color = isClean ? clean : Intrinsics.areEqual(status, "relapse") ? this.relapseColor : this.emptyColor;
                // A null cell and a cell without a status both reach here with the empty colour at
                // half its alpha; an unrecognised non-null status keeps full alpha.
                if (status == null) {
                    color = Color2.withAlpha(color, Color2.alpha(color) * 0.5f);
                }
                DrawScope.O(drawScope, color, topLeft, UiUtilsKt.packFloatsRaw(cellSize, cellSize), 0.0f, null, 120);
                // Today's outline is a stroke whose square is 2 larger than the cell. It is drawn
                // after the fill so it sits on top.
                if (Intrinsics.areEqual(cell != null ? cell.date : null, this.today)) {
                    long outlineTopLeft = Easing.shiftOffset(1.0f, Offset.e(topLeft) - 1.0f, topLeft);
                    float outlineSize = cellSize + 2.0f;
                    DrawScope.O(drawScope, this.highlightColor, outlineTopLeft, UiUtilsKt.packFloatsRaw(outlineSize, outlineSize), 0.0f, compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, (float) 1.2d), 0.0f, 0, 0, null, 30), 104);
                }
            }
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
