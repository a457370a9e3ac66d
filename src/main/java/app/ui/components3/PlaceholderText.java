/*
 * Parses SVG-style path data strings with Compose's PathParser and hands the resulting nodes to
 * ImageVectorBuilder.a together with one shared brush. The two methods differ only in which
 * argument slot receives the brush and in the numeric arguments that follow it.
 */
package app.ui.components3;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.vector.PathParser;
import app.text.ImageVectorBuilder;
import compose.canvas.Color2;
import compose.canvas.SolidColorBrush;
import kotlin.collections.EmptyList;

public abstract class PlaceholderText {
    public static final SolidColorBrush textStyle = new SolidColorBrush(Color2.defaultColor);

    public static final void drawLeadingText(ImageVectorBuilder $this$drawLeadingText, String text) {
        // The path data string parsed into path nodes.
        PathParser builder = new PathParser().parsePathString(text);
        List list = builder.toNodes();
        // A null node list is replaced with an empty list, so the builder always receives a list.
        ImageVectorBuilder.a($this$drawLeadingText, list == null ? EmptyList.INSTANCE : list, null, textStyle, 0.0f, null, 0.0f, 0.0f, 0, 0.0f, 16374);
    }

    public static final void drawTrailingText(ImageVectorBuilder $this$drawTrailingText, String text) {
        // The path data string parsed into path nodes.
        PathParser builder = new PathParser().parsePathString(text);
        List list = builder.toNodes();
        ImageVectorBuilder.a($this$drawTrailingText, list == null ? EmptyList.INSTANCE : list, null, null, 0.0f, textStyle, 0.0f, 1.7f, 0, 0.0f, 15454);
    }
}
