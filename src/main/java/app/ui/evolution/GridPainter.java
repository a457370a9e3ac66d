/*
 * Draws a grid of cells onto a Canvas draw scope from a flat list of integer levels, then outlines
 * the final entry on top. invoke picks one square cell size that fits both axes, places each entry
 * by its index and colours it by its value.
 */
package app.ui.evolution;

import java.util.ArrayList;

import app.anim.Easing;
import app.math.UiUtilsKt;
import app.theme.ThemeColors;

public final class GridPainter implements kotlin.jvm.functions.Function1 {
    public final int rows;
    public final int columns;
    public final ArrayList cellValues;
    public final long emptyColor;
    public final long filledColor;
    public GridPainter(int rows, int columns, ArrayList cellValues, long emptyColor, long filledColor) {
        this.rows = rows;
        this.columns = columns;
        this.cellValues = cellValues;
        this.emptyColor = emptyColor;
        this.filledColor = filledColor;
    }
    @Override
    public final Object invoke(Object obj) {
        int rowCount = this.rows;
        int columnCount = this.columns;
        ArrayList cells = this.cellValues;
        long empty = this.emptyColor;
        long filled = this.filledColor;
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float gap = compat.compose.DrawScopes.j0(drawScope, 3);
        // The gap comes from j0 with 3. cellSize is the smaller of (first dimension - (rows-1)
        // gaps)/rows and (second dimension - (columns-1) gaps)/columns. For 100 by 60, gap 4, 4
        // rows and 3 columns: min(88/4, 52/3) = 17.33.
        float cellSize = UiUtilsKt.minFloat((F0.f_2.e(compat.compose.DrawScopes.f(drawScope)) - ((rowCount - 1) * gap)) / rowCount, (F0.f_2.b(compat.compose.DrawScopes.f(drawScope)) - ((columnCount - 1) * gap)) / columnCount);
        int index = 0;
        for (Object cell : cells) {
            int nextIndex = index + 1;
            // index goes negative only after int overflow, so this branch is not reached for lists
            // within int range.
            if (index < 0) {
                z7.a_2.G0();
                throw null;
            }
            int value = ((Number) cell).intValue();
            // Entries fill the second axis first. Index 7 with 3 columns lands at slot (2, 1), so
            // its top-left is (2*(cellSize+gap), 1*(cellSize+gap)).
            int xIndex = index / columnCount;
            int yIndex = index % columnCount;
            long topLeft = androidx.compose.ui.geometry.OffsetKt.Offset(xIndex * (cellSize + gap), yIndex * (cellSize + gap));
            long cellColor = empty;
            // Values of 0 or less keep emptyColor. A value of 1 passes filledColor with 0.55, 2
            // passes it with 0.8, and 3 or more use filledColor as is.
            if (value > 0) {
                if (value != 1) {
                    cellColor = value != 2 ? filled : G0.v_2.c(filled, 0.8f);
                } else {
                    cellColor = G0.v_2.c(filled, 0.55f);
                }
            }
            I0.d_2.G0(drawScope, cellColor, topLeft, UiUtilsKt.packFloatsRaw(cellSize, cellSize), androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(0.28f * cellSize, 0.28f * cellSize), null, 240);
            index = nextIndex;
        }
        // For an empty list this is -1, which skips the outline.
        int lastIndex = kotlin.collections.CollectionsKt.getLastIndex(cells);
        if (lastIndex >= 0) {
            int lastX = lastIndex / columnCount;
            int lastY = lastIndex % columnCount;
            ThemeColors.INSTANCE.getClass();
            long highlight = G0.v_2.c(ThemeColors.activeScheme.i, 0.7f);
            long lastTopLeft = androidx.compose.ui.geometry.OffsetKt.Offset(lastX * (cellSize + gap), lastY * (cellSize + gap));
            // The outline box is 3 larger than the cell, with a corner factor of 0.32 against the
            // cell's 0.28. The 1.5 values passed here are half that margin.
            long outlineTopLeft = Easing.topLeft(1.5f, F0.c_2.e(lastTopLeft) - 1.5f, lastTopLeft);
            long outlineSize = UiUtilsKt.packFloatsRaw(3.0f + cellSize, 3.0f + cellSize);
            float corner = cellSize * 0.32f;
            I0.d_2.G0(drawScope, highlight, outlineTopLeft, outlineSize, androidx.compose.ui.geometry.CornerRadiusKt.CornerRadius(corner, corner), compat.compose.Strokes.stroke(compat.compose.DrawScopes.j0(drawScope, 1.2f), 0.0f, 0, 0, null, 30), 224);
        }
        return kotlin.Unit.INSTANCE;
    }
}
