package app.dialog;

import kotlin.jvm.functions.Function2;

/**
 * The inside test SpireScene hands DialogRenderer.drawCells for the outer wall around the tower
 * base: a cell (x, y) belongs to the wall when it lies within 54 px of the tower's axis (x = 112)
 * and below the wall's top edge, which starts at yOffset + 170 on the axis and drops by up to 12 px
 * toward the ends, so that the ring reads as curving round the tower. kind tells apart the places
 * that build one, as a merged lambda does; every kind tests the same shape.
 */
public final class WallProfile implements Function2<Integer, Integer, Boolean> {
    public final int yOffset;
    public final int kind;

    public WallProfile(int yOffset, int kind) {
        this.yOffset = yOffset;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(Integer x, Integer y) {
        double u = (x - 112) / 54.0d;
        if (Math.abs(u) > 1.0d) {
            return Boolean.FALSE;
        }
        double top = yOffset + 170 + u * u * 12.0d;
        return Boolean.valueOf(y >= top);
    }
}
