package app.ui.components3;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.text.ImageVectorBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lost from the first commit; written from its caller (Icons). One plain shape per index on the
 * 24x24 icon viewport, stroked 2 wide with IconDrawing's ink (white; the icon tint recolours it).
 * Each shape is a list of polylines (x,y pairs). The callback is handed the icon's
 * ImageVectorBuilder (createIcon) or a bare PathBuilder (the star, filled by Icons).
 */
public final class GlyphPaths implements Function1 {
    private static final SolidColor INK = compat.compose.Brushes.solidColor(G0.v_2.d);
    private static final float[][][] SHAPES = {
        // 0 ChevronUp
        {{6F, 15F, 12F, 9F, 18F, 15F}},
        // 1 Task
        {{5F, 5F, 19F, 5F, 19F, 19F, 5F, 19F, 5F, 5F}, {9F, 12F, 11F, 14F, 15F, 10F}},
        // 2 Search
        {{10F, 4F, 14.2F, 5.8F, 16F, 10F, 14.2F, 14.2F, 10F, 16F, 5.8F, 14.2F, 4F, 10F, 5.8F, 5.8F, 10F, 4F}, {14.2F, 14.2F, 20F, 20F}},
        // 3 Delete
        {{4F, 6F, 20F, 6F}, {6F, 6F, 7F, 20F, 17F, 20F, 18F, 6F}, {9F, 6F, 9F, 3F, 15F, 3F, 15F, 6F}},
        // 4 Lock
        {{6F, 11F, 18F, 11F, 18F, 20F, 6F, 20F, 6F, 11F}, {8F, 11F, 8F, 7F, 12F, 4F, 16F, 7F, 16F, 11F}},
        // 5 Unlock
        {{6F, 11F, 18F, 11F, 18F, 20F, 6F, 20F, 6F, 11F}, {8F, 11F, 8F, 7F, 12F, 4F, 16F, 6F}},
        // 6 Calendar
        {{4F, 6F, 20F, 6F, 20F, 20F, 4F, 20F, 4F, 6F}, {4F, 10F, 20F, 10F}, {8F, 3F, 8F, 6F}, {16F, 3F, 16F, 6F}},
        // 7 Clock
        {{12F, 3F, 18.4F, 5.6F, 21F, 12F, 18.4F, 18.4F, 12F, 21F, 5.6F, 18.4F, 3F, 12F, 5.6F, 5.6F, 12F, 3F}, {12F, 7F, 12F, 12F, 16F, 14F}},
        // 8 Timer
        {{12F, 5F, 17F, 7.5F, 19F, 13F, 17F, 18.5F, 12F, 21F, 7F, 18.5F, 5F, 13F, 7F, 7.5F, 12F, 5F}, {9F, 2F, 15F, 2F}, {12F, 9F, 12F, 13F}},
        // 9 Contact
        {{3F, 5F, 21F, 5F, 21F, 19F, 3F, 19F, 3F, 5F}, {7F, 9F, 11F, 9F, 11F, 13F, 7F, 13F, 7F, 9F}, {14F, 10F, 18F, 10F}, {14F, 14F, 18F, 14F}},
        // 10 Bell
        {{6F, 17F, 6F, 10F, 8F, 6F, 12F, 4F, 16F, 6F, 18F, 10F, 18F, 17F}, {4F, 17F, 20F, 17F}, {10F, 20F, 14F, 20F}},
        // 11 Mail
        {{3F, 6F, 21F, 6F, 21F, 18F, 3F, 18F, 3F, 6F}, {3F, 6F, 12F, 13F, 21F, 6F}},
        // 12 Sync
        {{4F, 12F, 6F, 7F, 12F, 4F, 18F, 7F, 20F, 10F}, {20F, 5F, 20F, 10F, 15F, 10F}, {20F, 12F, 18F, 17F, 12F, 20F, 6F, 17F, 4F, 14F}, {4F, 19F, 4F, 14F, 9F, 14F}},
        // 13 Sleep
        {{6F, 6F, 14F, 6F, 6F, 14F, 14F, 14F}, {15F, 15F, 19F, 15F, 15F, 19F, 19F, 19F}},
        // 14 Terminal
        {{3F, 5F, 21F, 5F, 21F, 19F, 3F, 19F, 3F, 5F}, {7F, 9F, 10F, 12F, 7F, 15F}, {12F, 15F, 17F, 15F}},
        // 15 Shield
        {{12F, 3F, 20F, 6F, 19F, 14F, 12F, 21F, 5F, 14F, 4F, 6F, 12F, 3F}},
        // 16 Play
        {{7F, 4F, 19F, 12F, 7F, 20F, 7F, 4F}},
        // 17 Pause
        {{8F, 5F, 8F, 19F}, {16F, 5F, 16F, 19F}},
        // 18 Image
        {{4F, 5F, 20F, 5F, 20F, 19F, 4F, 19F, 4F, 5F}, {4F, 16F, 9F, 11F, 13F, 15F, 16F, 12F, 20F, 16F}},
        // 19 Sun
        {{12F, 8F, 15F, 9F, 16F, 12F, 15F, 15F, 12F, 16F, 9F, 15F, 8F, 12F, 9F, 9F, 12F, 8F}, {12F, 2F, 12F, 4F}, {12F, 20F, 12F, 22F}, {2F, 12F, 4F, 12F}, {20F, 12F, 22F, 12F}},
        // 20 Scripture
        {{4F, 5F, 12F, 7F, 20F, 5F, 20F, 19F, 12F, 21F, 4F, 19F, 4F, 5F}, {12F, 7F, 12F, 21F}},
        // 21 Moon
        {{14F, 3F, 9F, 6F, 7F, 12F, 9F, 18F, 15F, 21F, 20F, 17F, 15F, 16F, 12F, 12F, 12F, 7F, 14F, 3F}},
        // 22 Person
        {{12F, 4F, 15F, 5.5F, 16F, 8.5F, 15F, 11.5F, 12F, 13F, 9F, 11.5F, 8F, 8.5F, 9F, 5.5F, 12F, 4F}, {5F, 21F, 7F, 16F, 12F, 15F, 17F, 16F, 19F, 21F}},
        // 23 Group
        {{9F, 5F, 12F, 8F, 9F, 11F, 6F, 8F, 9F, 5F}, {3F, 19F, 5F, 14F, 9F, 13F, 13F, 14F, 15F, 19F}, {16F, 6F, 18.5F, 8.5F, 16F, 11F}, {17F, 13F, 20F, 14F, 21F, 19F}},
        // 24 Chat
        {{4F, 5F, 20F, 5F, 20F, 16F, 10F, 16F, 6F, 20F, 6F, 16F, 4F, 16F, 4F, 5F}, {8F, 10F, 16F, 10F}},
        // 25 Book
        {{5F, 4F, 18F, 4F, 18F, 20F, 5F, 20F, 5F, 4F}, {8F, 4F, 8F, 20F}},
        // 26 Doc
        {{6F, 3F, 14F, 3F, 19F, 8F, 19F, 21F, 6F, 21F, 6F, 3F}, {14F, 3F, 14F, 8F, 19F, 8F}},
        // 27 Money
        {{3F, 6F, 21F, 6F, 21F, 18F, 3F, 18F, 3F, 6F}, {12F, 9F, 14F, 10F, 15F, 12F, 14F, 14F, 12F, 15F, 10F, 14F, 9F, 12F, 10F, 10F, 12F, 9F}},
        // 28 Target
        {{12F, 3F, 18.4F, 5.6F, 21F, 12F, 18.4F, 18.4F, 12F, 21F, 5.6F, 18.4F, 3F, 12F, 5.6F, 5.6F, 12F, 3F}, {12F, 8F, 16F, 12F, 12F, 16F, 8F, 12F, 12F, 8F}},
        // 29 Warning
        {{12F, 3F, 22F, 20F, 2F, 20F, 12F, 3F}, {12F, 9F, 12F, 14F}, {12F, 16.5F, 12F, 17.5F}},
    };

    public final int $id;

    public GlyphPaths(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke(Object target) {
        float[][] shape = SHAPES[this.$id];
        boolean bare = target instanceof PathBuilder;
        PathBuilder path = bare ? (PathBuilder) target : new PathBuilder();
        for (float[] line : shape) {
            path.moveTo(line[0], line[1]);
            for (int i = 2; i < line.length; i += 2) {
                path.lineTo(line[i], line[i + 1]);
            }
            if (bare) {
                // the bare path is filled by its caller: each outline is closed
                path.close();
            }
        }
        if (!bare) {
            // same arguments as IconDrawing.strokePath: no fill, inkBrush stroke 2 wide
            ImageVectorBuilder.a((ImageVectorBuilder) target, path.getNodes(), "", null, 1.0F, INK, 1.0F, 2.0F, 0, 4.0F, 14336);
        }
        return Unit.INSTANCE;
    }
}
