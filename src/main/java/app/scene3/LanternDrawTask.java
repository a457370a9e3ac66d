/*
 * Draws either a pillar or a walker, with y as the baseline row and x as the centre column. The
 * first constructor leaves colors null, so invoke draws the pillar: a body in color, a lighter
 * left column and a darker right column from blendColor, then either two fixed blocks (variant 0)
 * or three temperature-tinted marks. The second constructor stores a walker's colours, its
 * Constants, zone, time and facing, and invoke hands off to drawWalker. It also copies colors[0]
 * and zone into color and variant, which the walker path does not read.
 */
package app.scene3;

import app.code.ui.PixelCanvas;
import app.scene.PixelScene;
import app.ui.screens.TaskScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LanternDrawTask implements Function0 {
    public final SceneContext context;
    public final int x;
    public final int y;
    public final int color;
    public final int variant;
    /** A walker's colours (shirt, skin, hair, trousers, and a pack in zone 3); null for a pillar. */
    public final int[] colors;
    /**
     * Only its seed is read, to offset the walker's step timing.
     */
    public final Constants walker;
    public final int zone;
    public final double time;
    public final int facing;

    public LanternDrawTask(SceneContext context, int x, int y, int color, int variant) {
        this.context = context;
        this.x = x;
        this.y = y;
        this.color = color;
        this.variant = variant;
        this.colors = null;
        this.walker = null;
        this.zone = 0;
        this.time = 0.0d;
        // On the pillar path, time and facing are never read; these defaults only fill the final
        // fields.
        this.facing = 1;
    }

    /**
     * One of OverworldScene's route walkers standing at (x, y) on the screen, in its zone's colours, facing
     * left (-1) or right (1), its legs stepping with the time.
     */
    public LanternDrawTask(SceneContext context, int x, int y, int[] colors, Constants walker, int zone, double time, int facing) {
        this.context = context;
        this.x = x;
        this.y = y;
        // colors needs at least 4 entries, because drawWalker reads indices 0 to 3 and reads index
        // 4 only when it exists.
        this.color = colors[0];
        this.variant = zone;
        this.colors = colors;
        this.walker = walker;
        this.zone = zone;
        this.time = time;
        this.facing = facing;
    }

    private Object drawWalker() {
        SceneContext context = this.context;
        PixelCanvas canvas = context.canvas;
        int cx = x;
        int by = y;
        TaskScreenKt.fillCircle(canvas, cx, by + 1.0d, 3.0d, 1.0d, 0.25d);
        // The legs swap every sixth of a second, each walker on its own beat.
        boolean stride = ((int) (time * 6.0d + walker.seed)) % 2 == 0;
        int trousers = context.colorOf(colors[3]);
        // When stride is true the left leg starts at by-4 and the right at by-3; when false they
        // swap. For example, time 0.5 with seed 2 gives (int) 5, which is odd, so stride is false.
        canvas.fillRect(cx - 1, by - (stride ? 4 : 3), 1, 3, trousers);
        canvas.fillRect(cx + 1, by - (stride ? 3 : 4), 1, 3, trousers);
        // The torso is a 5x5 block above the legs, the head a 3x3 block above it, and the hair a
        // 1-pixel row on top.
        canvas.fillRect(cx - 2, by - 8, 5, 5, context.colorOf(colors[0]));
        canvas.fillRect(cx - 1, by - 11, 3, 3, context.colorOf(colors[1]));
        int hair = context.colorOf(colors[2]);
        canvas.fillRect(cx - 1, by - 12, 3, 1, hair);
        // The extra hair pixel sits on the side opposite the facing; for example, facing 1 puts it
        // at cx-1.
        canvas.setPixel(cx - facing, by - 11, hair);
        if (colors.length > 4) {
            // The pack is a 1x4 column three pixels opposite the facing, level with the torso.
            canvas.fillRect(cx - facing * 3, by - 8, 1, 4, context.colorOf(colors[4]));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        if (colors != null) {
            return drawWalker();
        }
        SceneContext context = this.context;
        PixelCanvas canvas = context.canvas;
        int cx = x;
        int by = y;
        TaskScreenKt.fillCircle(canvas, ((double) cx) + 4.0d, ((double) by) + 1.0d, 5.0d, 1.5d, 0.25d);
        int pillarLeft = cx - 3;
        int pillarTop = by - 13;
        int body = context.colorOf(color);
        // The pillar is 7 wide (cx-3 to cx+3) and 13 tall, ending on the row above by. The shine
        // covers its left column and the shade its right column at cx+3.
        context.canvas.fillRect(pillarLeft, pillarTop, 7, 13, body);
        int shineTop = context.colorOf(PixelScene.blendColor(0.25d, color, 16777215));
        context.canvas.fillRect(pillarLeft, pillarTop, 1, 13, shineTop);
        int shadeRight = context.colorOf(PixelScene.blendColor(0.35d, color, 1054762));
        context.canvas.fillRect(cx + 3, pillarTop, 1, 13, shadeRight);
        if (variant == 0) {
            int lanternRing = context.colorOf(2763306);
            context.canvas.fillRect(cx - 1, by - 4, 3, 3, lanternRing);
            int cap = context.colorOf(2058846);
            context.canvas.fillRect(cx - 2, by - 12, 5, 5, cap);
        } else {
            for (int idx = 0; idx < 3; idx++) {
                int fX = cx - 2;
                int spriteTop = (idx * 4) + (by - 11);
                double temperature = context.temperature;
                // Above a temperature of 0.1 each mark takes a blend of two fixed colours weighted
                // by temperature; otherwise it takes a fixed colour through colorOf.
                int flame = temperature > 0.1d
                        ? PixelScene.blendColor(temperature, 3820122, 16769184)
                        : context.colorOf(5929626);
                context.canvas.fillRect(fX, spriteTop, 1, 2, flame);
            }
        }
        return Unit.INSTANCE;
    }
}
