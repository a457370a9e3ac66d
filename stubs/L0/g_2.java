// Stand-in for compose-ui's vector PathBuilder (androidx.compose.ui.graphics.vector.PathBuilder) under the
// short name L0.g_2, whose members the files call by their shrunk names, which follow the alphabetical
// order of the real ones the files use: a() close, b curveTo, c curveToRelative, d horizontalLineTo,
// e horizontalLineToRelative, f lineTo, g lineToRelative, h moveTo, i reflectiveCurveTo,
// j reflectiveCurveToRelative, k verticalLineTo, l verticalLineToRelative; the field a is the builder's
// node list (live), the pathData an ImageVector path takes. Each hands on to a real PathBuilder.
package L0;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public final class g_2 {
    private final PathBuilder builder = new PathBuilder();

    public final List<PathNode> a = builder.getNodes();

    public g_2 a() {
        builder.close();
        return this;
    }

    public g_2 b(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
        return this;
    }

    public g_2 c(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
        return this;
    }

    public g_2 d(float x) {
        builder.horizontalLineTo(x);
        return this;
    }

    public g_2 e(float dx) {
        builder.horizontalLineToRelative(dx);
        return this;
    }

    public g_2 f(float x, float y) {
        builder.lineTo(x, y);
        return this;
    }

    public g_2 g(float dx, float dy) {
        builder.lineToRelative(dx, dy);
        return this;
    }

    public g_2 h(float x, float y) {
        builder.moveTo(x, y);
        return this;
    }

    public g_2 i(float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
        return this;
    }

    public g_2 j(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
        return this;
    }

    public g_2 k(float y) {
        builder.verticalLineTo(y);
        return this;
    }

    public g_2 l(float dy) {
        builder.verticalLineToRelative(dy);
        return this;
    }
}
