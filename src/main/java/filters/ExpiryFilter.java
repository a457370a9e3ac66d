package filters;

import app.scene.Drop;
import kotlin.jvm.functions.Function1;

/**
 * The removeAll test of the scenes' short-lived marks: true once a mark has outlived what the scene
 * draws of it. Lost from the first commit and written from its callers: 7 the pond's food drops
 * (their colour has faded after 20 s), 8 the pond's ring trails ({x, y, time, spread}, faded at
 * 2.4 s), 9 the fishing scene's splashes ({x, y, time}, faded at 1.4 s).
 */
public final class ExpiryFilter implements Function1<Object, Boolean> {
    private final int kind;
    private final double time;

    public ExpiryFilter(int kind, double time) {
        this.kind = kind;
        this.time = time;
    }

    @Override
    public Boolean invoke(Object item) {
        switch (kind) {
            case 7:
                return time - ((Drop) item).time > 20.0d;
            case 8:
                return time - ((double[]) item)[2] > 2.4d;
            default:
                return time - ((double[]) item)[2] > 1.4d;
        }
    }
}
