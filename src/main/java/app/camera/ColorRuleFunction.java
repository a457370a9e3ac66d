package app.camera;

import app.scene.PixelScene;
import kotlin.jvm.functions.Function2;

/**
 * Face colour rules of the farm scene's buildings, told apart by kind; FarmScene.drawHills asks a
 * rule for each cell (u along the face, v up from its foot) and paints the default wall where it
 * answers null. A positive answer goes through the scene's palette, a negative one is a raw colour
 * (a lit window, which the evening light must not darken). value is the warm glow of the evening, 0
 * by day to 1 at night. kind 1: the side of the farmhouse (Branch variant 0), one window in the
 * middle of the face. kind 2: the long front of the barn (Branch variant 1), a row of windows every
 * 8 units. kind 4: the alpha mask of the bolt icon's outline (LivingIconDrawer 22,
 * StrokeCanvas.alphaMask), value being the bolt's flash (0 at rest, 1 at its peak): the outline
 * rests at the icons' dim 0.55 and the flash lifts it to full, wherever the point lies. The kinds
 * of the other callers (ContactForceField 5, LivingIconPainter 3) have no rule here: they throw.
 */
public final class ColorRuleFunction implements Function2 {
    private final int kind;
    private final double value;

    public ColorRuleFunction(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object a, Object b) {
        double u = ((Number) a).doubleValue();
        int v = ((Number) b).intValue();
        switch (kind) {
            case 1:
                return 8.0d <= u && u <= 13.0d && 6 <= v && v <= 11 ? window(u == 10.5d || v == 8) : null;
            case 2: {
                double along = u % 8.0d;
                return 3.0d <= along && along <= 5.0d && 3 <= v && v <= 6 ? window(false) : null;
            }
            case 4:
                return 0.55d + 0.45d * value;
            default:
                throw new IllegalStateException("no colour rule of kind " + kind);
        }
    }

    // A window pane: dark glass by day, warm light by the evening's glow (raw, so it shines);
    // the frame cross stays dark.
    private Integer window(boolean frame) {
        if (frame || value <= 0.1d) {
            return frame ? 3813416 : 3816520;
        }
        return -PixelScene.blendColor(value, 3816520, 16767610);
    }
}
