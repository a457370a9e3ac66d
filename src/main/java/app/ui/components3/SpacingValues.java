package app.ui.components3;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.text.ImageVectorBuilder;
import kotlin.jvm.functions.Function0;

/**
 * Used by DesignTokens, whose spacingN fields hold SpacingValues(N) and whose typed getters read them
 * as ImageVector. Each instance yields one icon on the same 24x24 "Iconoir" builder as IconFactory:
 * one plain outline per index, stroked by IconPathBuilder.
 */
public final class SpacingValues implements Function0 {
    private static final String[] PATHS = {
        "M5 12h14", // 0
        "M12 5v14M5 12h14", // 1
        "M6 6l12 12M18 6L6 18", // 2
        "M5 12l5 5l9-10", // 3
        "M9 6l6 6l-6 6", // 4
        "M15 6l-6 6l6 6", // 5
        "M6 9l6 6l6-6", // 6
        "M6 15l6-6l6 6", // 7
        "M4 4h16v16H4z", // 8
        "M12 3l9 9l-9 9l-9-9z", // 9
        "M12 3l9 16H3z", // 10
        "M3 12a9 9 0 1 0 18 0a9 9 0 1 0-18 0", // 11
        "M4 6h16M4 12h16M4 18h16", // 12
        "M12 4v12m-5-5l5 5l5-5M4 20h16", // 13
        "M12 20V8m-5 5l5-5l5 5M4 4h16", // 14
        "M5 19L19 5M9 5h10v10", // 15
        "M4 20l6-6l4 4l6-10", // 16
        "M7 4h10v16l-5-4l-5 4z", // 17
        "M12 21l-8-8a5 5 0 0 1 8-6a5 5 0 0 1 8 6z", // 18
        "M12 2l3 7h7l-6 4l2 8l-6-5l-6 5l2-8l-6-4h7z", // 19
        "M4 5h16v11h-9l-5 4v-4H4z", // 20
        "M6 11h12v9H6zM8 11V7a4 4 0 0 1 8 0v4", // 21
        "M13 3L6 13h6l-1 8l7-10h-6z", // 22
        "M4 12a8 8 0 1 0 16 0a8 8 0 1 0-16 0M12 8v4l3 2", // 23
        "M6 3h8l5 5v13H6zM14 3v5h5", // 24
        "M3 8h18v12H3zM8 8V5h8v3", // 25
        "M12 3c4 5 6 8 6 11a6 6 0 0 1-12 0c0-3 2-6 6-11", // 26
        "M3 20l6-10l4 6l3-4l5 8z", // 27
        "M4 17h16M7 17V9m5 8V5m5 12v-6", // 28
        "M12 4a8 8 0 1 0 0 16a8 8 0 1 0 0-16m0 4v4m0 4h.01", // 29
    };

    public final int $id;

    public SpacingValues(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        float size = 24;
        ImageVectorBuilder builder = new ImageVectorBuilder("Iconoir", size, size, 24.0f, 24.0f, 0L, 0, false, 224);
        IconPathBuilder.addPath(builder, PATHS[this.$id]);
        return builder.b();
    }
}
