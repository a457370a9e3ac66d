/*
 * Path builder for a generic shape that adds one rounded rectangle, wound counter-clockwise, whose
 * corner value is radius times scale.
 */
package app.ui.components3;

public final class CornerShapeLambda implements kotlin.jvm.functions.Function3 {
    public final float radius;
    public final float scale;
    public final long shapeSize;

    public CornerShapeLambda(float radius, float scale, long shapeSize) {
        this.shapeSize = shapeSize;
        this.radius = radius;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.ui.graphics.Path path = (androidx.compose.ui.graphics.Path) obj;
        // The size argument is cast but not used; the rectangle comes from the stored shapeSize
        // instead.
        F0.f_2 size = (F0.f_2) obj2;
        androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$this$GenericShape");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutDirection, "<unused var>");
        // For example radius 8 with scale 1.5 gives 12, which goes to g8.c_2.j together with
        // shapeSize.
        float f = this.radius * this.scale;
        path.addRoundRect(g8.c_2.j(this.shapeSize, f), androidx.compose.ui.graphics.Path.Direction.CounterClockwise);
        return kotlin.Unit.INSTANCE;
    }
}
