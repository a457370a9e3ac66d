package app.layout;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import geometry.Size2;

/**
 * Points on the edges of a draw scope, as packed Offsets.
 */
public final class EdgeOffsets {
    private EdgeOffsets() {
    }

    /** The point on the scope's right edge at height y. */
    public static long rightEdge(DrawScope scope, float y) {
        return OffsetKt.Offset(Size2.getWidth(compat.compose.DrawScopeCalls.getSize(scope)), y);
    }
}
