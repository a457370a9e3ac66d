/*
 * Holds four shared RoundedCornerShape constants: three built by f_2.b from 28, 22 and 14, and the
 * library circle shape, stored as cornerNone.
 */
package app.chart;

import androidx.compose.foundation.shape.RoundedCornerShape;
import m0.f_2;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class CornerShapes {
    public static final CornerShapes INSTANCE = new CornerShapes();
    public static final RoundedCornerShape cornerLarge = f_2.b(28);
    public static final RoundedCornerShape cornerMedium = f_2.b(22);
    public static final RoundedCornerShape cornerNone = RoundedCornerShapeKt.getCircleShape();
    public static final RoundedCornerShape cornerSmall = f_2.b(14);
}
