package app.chart;

import m0.RoundedCornerShape;
import m0.RoundedCornerShapeKt;

/**
 * Shared shapes built once at class load, so every caller reuses the same instances.
 */
public final class CornerShapes {
    public static final CornerShapes INSTANCE = new CornerShapes();
    public static final RoundedCornerShape cornerLarge = RoundedCornerShapeKt.b(28);
    public static final RoundedCornerShape cornerMedium = RoundedCornerShapeKt.b(22);
    public static final RoundedCornerShape cornerNone = RoundedCornerShapeKt.a();
    public static final RoundedCornerShape cornerSmall = RoundedCornerShapeKt.b(14);
}
