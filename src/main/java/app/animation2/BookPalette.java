package app.animation2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Used by IconMapper, which puts colors into its entriesByName before IconLibrary's icons. The
 * named icons the mapper's tool table, keyword rules and fallbacks use that IconLibrary does not
 * draw, each drawn as one plain stroked shape in the 24x24 glyph space: a circle, a rounded square,
 * a diamond or a triangle, by its place in the list.
 */
public final class BookPalette {
    public static final List<NamedIcon> colors;

    static {
        String[] names = {
                "bell", "book", "brain", "calendar", "camera", "chart", "chat", "clock", "flame", "gear", "globe", "heart",
                "home", "mast", "mic", "moon", "receipt", "robot", "rocket", "search", "send", "shield", "sparkle", "tasks",
                "terminal", "water"
        };
        List<NamedIcon> icons = new ArrayList<>(names.length);
        for (int i = 0; i < names.length; i++) {
            final int kind = i % 4;
            icons.add(new NamedIcon(names[i], (canvas, time, width) -> {
                drawShape((StrokeCanvas) canvas, kind);
                return Unit.INSTANCE;
            }));
        }
        colors = Collections.unmodifiableList(icons);
    }

    private BookPalette() {
    }

    private static void drawShape(StrokeCanvas canvas, int kind) {
        switch (kind) {
            case 0:
                canvas.circle(12.0d, 12.0d, 8.0d);
                break;
            case 1:
                canvas.roundedRect(4.0d, 4.0d, 16.0d, 16.0d, 3.0d);
                break;
            case 2:
                canvas.polyline(new double[]{12.0d, 3.5d, 20.5d, 12.0d, 12.0d, 20.5d, 3.5d, 12.0d}, true);
                break;
            default:
                canvas.polyline(new double[]{12.0d, 4.0d, 20.5d, 19.5d, 3.5d, 19.5d}, true);
                break;
        }
    }
}
