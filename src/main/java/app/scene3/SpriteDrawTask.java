/*
 * Deferred draw command that derives a cabin's wall, roof and interior colours and its lit state
 * from the tracker's seed, the style and the time, then passes them with the position and flag to
 * SpriteDraw.drawCabin.
 */
package app.scene3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpriteDrawTask implements Function0 {
    public final SceneContext context;
    public final int x;
    public final int y;
    public final int[] palette;
    public final Constants tracker;
    public final int style;
    public final double time;
    public final int flag;

    public SpriteDrawTask(SceneContext context, int x, int y, int[] palette, Constants tracker, int style,
            double time, int flag) {
        this.context = context;
        this.x = x;
        this.y = y;
        this.palette = palette;
        this.tracker = tracker;
        this.style = style;
        this.time = time;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        int count = tracker.seed;
        // The seed indexes the palette cyclically; for example, seed 7 with 5 colours picks
        // palette[2]. An empty palette makes % throw ArithmeticException.
        int wallColor = this.palette[count % palette.length];
        int roofColor = count % 5 == 0 ? 6974058 : 1840144;
        int wallInt;
        // Style 0 takes the first colour unless the seed is a multiple of 3. Style 3 takes its own
        // colour. Every other case goes by the parity of the seed.
        if (style == 0 && count % 3 != 0) {
            wallInt = 15780000;
        } else if (style == 3) {
            wallInt = 8014382;
        } else if (count % 2 == 0) {
            wallInt = 10119752;
        } else {
            wallInt = 15253664;
        }
        boolean lit;
        // The cabin is lit while sin(9t + seed) is positive, so cabins with different seeds blink
        // out of step.
        if (Math.sin((time * 9) + count) > 0.0d) {
            lit = true;
        } else {
            lit = false;
        }
        SpriteDraw.drawCabin(context, x, y, wallColor, roofColor, wallInt, lit, flag);
        return Unit.INSTANCE;
    }
}
