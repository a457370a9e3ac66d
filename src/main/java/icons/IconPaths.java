package icons;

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
public final class IconPaths implements Function1 {
    private static final SolidColor INK = compat.compose.Brushes.solidColor(G0.v_2.d);
    private static final float[][][] SHAPES = {
        // 0 unused
        {{12F, 12F, 12F, 12F}},
        // 1 unused
        {{12F, 12F, 12F, 12F}},
        // 2 unused
        {{12F, 12F, 12F, 12F}},
        // 3 unused
        {{12F, 12F, 12F, 12F}},
        // 4 unused
        {{12F, 12F, 12F, 12F}},
        // 5 unused
        {{12F, 12F, 12F, 12F}},
        // 6 Expense
        {{5F, 6F, 19F, 6F, 19F, 18F, 5F, 18F, 5F, 6F}, {5F, 10F, 19F, 10F}},
        // 7 Nutrition
        {{12F, 4F, 18F, 10F, 12F, 20F, 6F, 10F, 12F, 4F}},
        // 8 Integration
        {{4F, 12F, 10F, 12F}, {10F, 7F, 14F, 7F, 14F, 17F, 10F, 17F, 10F, 7F}, {14F, 12F, 20F, 12F}},
        // 9 BlackBox
        {{4F, 4F, 20F, 4F, 20F, 20F, 4F, 20F, 4F, 4F}},
        // 10 Feedback
        {{4F, 5F, 20F, 5F, 20F, 16F, 10F, 16F, 6F, 20F, 6F, 16F, 4F, 16F, 4F, 5F}},
        // 11 Achievement
        {{7F, 4F, 17F, 4F, 17F, 10F, 12F, 14F, 7F, 10F, 7F, 4F}, {12F, 14F, 12F, 19F}, {8F, 20F, 16F, 20F}},
        // 12 Dashboard
        {{4F, 20F, 4F, 12F, 9F, 12F, 9F, 20F}, {9F, 20F, 9F, 6F, 14F, 6F, 14F, 20F}, {14F, 20F, 14F, 10F, 19F, 10F, 19F, 20F}},
        // 13 Habit
        {{12F, 4F, 18F, 7F, 20F, 12F, 18F, 17F, 12F, 20F, 6F, 17F, 4F, 12F, 6F, 7F, 12F, 4F}},
        // 14 Water
        {{12F, 3F, 18F, 13F, 16F, 19F, 8F, 19F, 6F, 13F, 12F, 3F}},
        // 15 Energy
        {{13F, 3F, 6F, 13F, 12F, 13F, 11F, 21F, 18F, 11F, 12F, 11F, 13F, 3F}},
        // 16 Streak
        {{12F, 3F, 17F, 10F, 16F, 18F, 12F, 21F, 8F, 18F, 7F, 10F, 12F, 3F}},
        // 17 Evolution
        {{4F, 20F, 10F, 14F, 14F, 16F, 20F, 6F}, {15F, 6F, 20F, 6F, 20F, 11F}},
        // 18 Close
        {{6F, 6F, 18F, 18F}, {18F, 6F, 6F, 18F}},
        // 19 Schedule
        {{4F, 6F, 20F, 6F, 20F, 20F, 4F, 20F, 4F, 6F}, {4F, 10F, 20F, 10F}},
        // 20 Check
        {{5F, 12F, 10F, 17F, 19F, 7F}},
        // 21 CheckMarked
        {{4F, 4F, 20F, 4F, 20F, 20F, 4F, 20F, 4F, 4F}, {8F, 12F, 11F, 15F, 16F, 9F}},
        // 22 Add
        {{12F, 5F, 12F, 19F}, {5F, 12F, 19F, 12F}},
        // 23 Minus
        {{5F, 12F, 19F, 12F}},
        // 24 ArrowBack
        {{19F, 12F, 5F, 12F}, {11F, 6F, 5F, 12F, 11F, 18F}},
        // 25 ArrowForward
        {{5F, 12F, 19F, 12F}, {13F, 6F, 19F, 12F, 13F, 18F}},
        // 26 ChevronRight
        {{9F, 6F, 15F, 12F, 9F, 18F}},
        // 27 ChevronLeft
        {{15F, 6F, 9F, 12F, 15F, 18F}},
        // 28 Gallery
        {{4F, 5F, 20F, 5F, 20F, 19F, 4F, 19F, 4F, 5F}, {4F, 15F, 9F, 10F, 14F, 15F, 16F, 13F, 20F, 17F}},
        // 29 ChevronDown
        {{6F, 9F, 12F, 15F, 18F, 9F}},
    };

    public final int $id;

    public IconPaths(int id) {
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
