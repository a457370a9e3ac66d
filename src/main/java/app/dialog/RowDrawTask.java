/*
 * Paints six small two-colour patches, whose offsets come from grid noise on the star's seed, plus
 * a small block and one side pixel at x, y. All of it goes onto the renderer's scratch grid, which
 * is blended into the context canvas at the lighter factor 0.4.
 */
package app.dialog;

import app.scene.Brush;
import app.scene.PixelScene;
import app.scene3.SceneContext;
import app.ui.components3.WaveMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RowDrawTask implements Function0 {
    public final SkyRenderer this$0;
    public final SceneContext $context;
    public final Brush $sprite;
    public final int $x;
    public final int $y;
    public final Star $state;

    public RowDrawTask(SkyRenderer scope, SceneContext context, Brush sprite, int x, int y, Star state) {
        this.this$0 = scope;
        this.$context = context;
        this.$sprite = sprite;
        this.$x = x;
        this.$y = y;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        Star state = this.$state;
        SceneContext context = this.$context;
        PixelGrid layer = this.this$0.canvas;
        layer.clear();
        layer.colorFn = this.$sprite;
        for (int rep = 0; rep < 6; rep++) {
            int seed = state.seed;
            // The patch sits 2 plus the rounded noise times 3 above y, so noise 0.4 gives y - 3;
            // even reps use one colour and odd reps the other.
            layer.fillRect(WaveMath.offsetBy(PixelScene.gridNoise(seed, rep), 12, this.$x - 6), this.$y - PixelScene.roundToInt(PixelScene.gridNoise(seed, rep + 9) * 3) - 2, 3, 2, rep % 2 == 0 ? 4867138 : 3682864);
        }
        layer.fillRect(this.$x - 1, this.$y - 7, 2, 5, 2761762);
        layer.setPixel(this.$x + 1, this.$y - 6, 2761762);
        PixelGrid.blendInto(layer, context.canvas, 0.4);
        return Unit.INSTANCE;
    }
}
