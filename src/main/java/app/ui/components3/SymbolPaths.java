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
public final class SymbolPaths implements Function1 {
    private static final SolidColor INK = compat.compose.Brushes.solidColor(G0.v_2.d);
    private static final float[][][] SHAPES = {
        // 0 Info
        {{12F, 3F, 18.4F, 5.6F, 21F, 12F, 18.4F, 18.4F, 12F, 21F, 5.6F, 18.4F, 3F, 12F, 5.6F, 5.6F, 12F, 3F}, {12F, 11F, 12F, 17F}, {12F, 7F, 12F, 8F}},
        // 1 Japanese
        {{5F, 6F, 19F, 6F}, {12F, 3F, 12F, 21F}, {6F, 12F, 18F, 12F}, {7F, 18F, 17F, 18F}},
        // 2 More
        {{5F, 11F, 7F, 11F, 7F, 13F, 5F, 13F, 5F, 11F}, {11F, 11F, 13F, 11F, 13F, 13F, 11F, 13F, 11F, 11F}, {17F, 11F, 19F, 11F, 19F, 13F, 17F, 13F, 17F, 11F}},
        // 3 Menu
        {{4F, 6F, 20F, 6F}, {4F, 12F, 20F, 12F}, {4F, 18F, 20F, 18F}},
        // 4 Filter
        {{3F, 5F, 21F, 5F, 14F, 13F, 14F, 20F, 10F, 18F, 10F, 13F, 3F, 5F}},
        // 5 Edit
        {{4F, 20F, 4F, 16F, 15F, 5F, 19F, 9F, 8F, 20F, 4F, 20F}},
        // 6 Voice
        {{9F, 4F, 15F, 4F, 15F, 14F, 9F, 14F, 9F, 4F}, {6F, 11F, 6F, 14F, 9F, 17F, 15F, 17F, 18F, 14F, 18F, 11F}, {12F, 17F, 12F, 21F}},
        // 7 Link
        {{10F, 14F, 14F, 10F}, {8F, 12F, 5F, 15F, 9F, 19F, 12F, 16F}, {12F, 8F, 15F, 5F, 19F, 9F, 16F, 12F}},
        // 8 Download
        {{12F, 4F, 12F, 16F}, {7F, 11F, 12F, 16F, 17F, 11F}, {4F, 20F, 20F, 20F}},
        // 9 Brain
        {{12F, 4F, 8F, 4F, 5F, 7F, 5F, 11F, 4F, 14F, 6F, 18F, 10F, 20F, 12F, 19F, 14F, 20F, 18F, 18F, 20F, 14F, 19F, 11F, 19F, 7F, 16F, 4F, 12F, 4F}, {12F, 4F, 12F, 19F}},
        // 10 Fingerprint
        {{6F, 10F, 8F, 6F, 12F, 4F, 16F, 6F, 18F, 10F, 18F, 16F}, {9F, 20F, 9F, 11F, 12F, 9F, 15F, 11F, 15F, 18F}, {12F, 12F, 12F, 20F}},
        // 11 Globe
        {{12F, 3F, 18.4F, 5.6F, 21F, 12F, 18.4F, 18.4F, 12F, 21F, 5.6F, 18.4F, 3F, 12F, 5.6F, 5.6F, 12F, 3F}, {3F, 12F, 21F, 12F}, {12F, 3F, 8F, 12F, 12F, 21F, 16F, 12F, 12F, 3F}},
        // 12 Learning
        {{2F, 9F, 12F, 4F, 22F, 9F, 12F, 14F, 2F, 9F}, {6F, 11F, 6F, 16F, 12F, 19F, 18F, 16F, 18F, 11F}},
        // 13 Flag
        {{5F, 21F, 5F, 4F}, {5F, 4F, 19F, 4F, 16F, 8F, 19F, 12F, 5F, 12F}},
        // 14 Fire
        {{12F, 3F, 17F, 10F, 16F, 18F, 12F, 21F, 8F, 18F, 7F, 10F, 12F, 3F}, {12F, 13F, 14F, 16F, 12F, 19F, 10F, 16F, 12F, 13F}},
        // 15 Scale
        {{12F, 4F, 12F, 20F}, {7F, 20F, 17F, 20F}, {4F, 8F, 20F, 8F}, {4F, 8F, 2F, 14F, 6F, 14F, 4F, 8F}, {20F, 8F, 18F, 14F, 22F, 14F, 20F, 8F}},
        // 16 Bag
        {{5F, 8F, 19F, 8F, 20F, 21F, 4F, 21F, 5F, 8F}, {9F, 8F, 9F, 5F, 12F, 3F, 15F, 5F, 15F, 8F}},
        // 17 Camera
        {{3F, 8F, 8F, 8F, 10F, 5F, 14F, 5F, 16F, 8F, 21F, 8F, 21F, 19F, 3F, 19F, 3F, 8F}, {12F, 10F, 15F, 13F, 12F, 16F, 9F, 13F, 12F, 10F}},
        // 18 System
        {{4F, 4F, 20F, 4F, 20F, 15F, 4F, 15F, 4F, 4F}, {9F, 19F, 15F, 19F}, {12F, 15F, 12F, 19F}},
        // 19 Mountain
        {{2F, 20F, 9F, 8F, 13F, 14F, 16F, 10F, 22F, 20F, 2F, 20F}},
        // 20 Leaf
        {{5F, 19F, 6F, 10F, 12F, 5F, 19F, 4F, 18F, 12F, 13F, 18F, 5F, 19F}, {5F, 19F, 14F, 10F}},
        // 21 Settings
        {{12F, 3F, 18.4F, 5.6F, 21F, 12F, 18.4F, 18.4F, 12F, 21F, 5.6F, 18.4F, 3F, 12F, 5.6F, 5.6F, 12F, 3F}, {12F, 9F, 15F, 12F, 12F, 15F, 9F, 12F, 12F, 9F}},
        // 22 Dojo
        {{3F, 6F, 21F, 6F}, {5F, 10F, 19F, 10F}, {7F, 6F, 7F, 21F}, {17F, 6F, 17F, 21F}},
        // 23 Activity
        {{3F, 12F, 7F, 12F, 10F, 5F, 14F, 19F, 17F, 12F, 21F, 12F}},
        // 24 Star
        {{12F, 2F, 14.9F, 8.3F, 21.5F, 8.9F, 16.5F, 13.3F, 17.9F, 20F, 12F, 16.6F, 6.1F, 20F, 7.5F, 13.3F, 2.5F, 8.9F, 9.1F, 8.3F, 12F, 2F}},
        // 25 Route
        {{6F, 19F, 6F, 9F, 10F, 5F, 14F, 9F, 14F, 15F, 18F, 19F}, {4F, 19F, 8F, 19F}, {16F, 5F, 20F, 5F, 18F, 8F, 16F, 5F}},
        // 26 Stack
        {{12F, 3F, 21F, 8F, 12F, 13F, 3F, 8F, 12F, 3F}, {3F, 12F, 12F, 17F, 21F, 12F}, {3F, 16F, 12F, 21F, 21F, 16F}},
    };

    public final int $id;

    public SymbolPaths(int id) {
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
