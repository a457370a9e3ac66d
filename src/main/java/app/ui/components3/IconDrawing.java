/*
 * Helpers that add rectangles and paths to an ImageVectorBuilder. createIcon makes a 24 by 24
 * builder, lets a content callback draw into it with these helpers, and then builds the vector.
 * strokeRect and strokePath add paths stroked with inkBrush at width 2; fillRect and its wrappers
 * add paths filled with inkBrush and no stroke.
 */
package app.ui.components3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.anim.UiCallback;
import kotlin.jvm.functions.Function1;

public abstract class IconDrawing {
    /**
     * One brush shared as the stroke or the fill of every path these helpers add.
     */
    public static final SolidColor inkBrush = compat.compose.Brushes.solidColor(G0.v_2.d);

    // Outlined rectangle drawn with a 2px stroke.
    public static final void strokeRect(ImageVectorBuilder builder, float x1, float y1, float x2, float y2) {
        int defaultValue = L0.I_2.a;
        PathBuilder path = new PathBuilder();
        path.moveTo(x1, y1);
        path.lineTo(x2, y1);
        path.lineTo(x2, y2);
        path.lineTo(x1, y2);
        path.close();
        ImageVectorBuilder.a(builder, path.getNodes(), "", null, 1.0F, inkBrush, 1.0F, 2.0F, 0, 4.0F, 14336);
    }

    public static final ImageVector createIcon(String name, Function1 content) {
        float height;
        float width = height = 24;
        // Each name gets a "Ck" prefix, so "Close" becomes "CkClose". The callback must finish
        // drawing before build is called.
        ImageVectorBuilder builder = new ImageVectorBuilder("Ck".concat(name), height, width, 24.0F, 24.0F, 0L, 0, false, 224);
        content.invoke(builder);
        return builder.build();
    }

    /**
     * The segments are captured by a UiCallback with code 9, which draws into the fresh
     * PathBuilder. Its nodes are then added with the same stroke arguments that strokeRect uses.
     */
    public static final void strokePath(ImageVectorBuilder builder, float... segments) {
        Function1 content = new UiCallback(segments, 9);
        int defaultValue = L0.I_2.a;
        PathBuilder path = new PathBuilder();
        content.invoke(path);
        ImageVectorBuilder.a(builder, path.getNodes(), "", null, 1.0F, inkBrush, 1.0F, 2.0F, 0, 4.0F, 14336);
    }

    /**
     * Square centred on (cx, cy) with half-side half; (12, 12, 2) fills from 10 to 14 on both
     * axes.
     */
    public static final void fillSquare(ImageVectorBuilder builder, float cx, float cy, float half) {
        fillRect(builder, cx - half, cy - half, cx + half, cy + half);
    }

    /**
     * A 3 by 3 square; (5, 5) covers 3.5 to 6.5 on both axes.
     */
    public static void fillDot(ImageVectorBuilder builder, float cx, float cy) {
        fillSquare(builder, cx, cy, 1.5F);
    }

    public static final void fillRect(ImageVectorBuilder builder, float x1, float y1, float x2, float y2) {
        int defaultValue = L0.I_2.a;
        PathBuilder path = new PathBuilder();
        path.moveTo(x1, y1);
        path.lineTo(x2, y1);
        path.lineTo(x2, y2);
        path.lineTo(x1, y2);
        path.close();
        ImageVectorBuilder.a(builder, path.getNodes(), "", inkBrush, 1.0F, null, 1.0F, 0.0F, 0, 4.0F, 14336);
    }
}
