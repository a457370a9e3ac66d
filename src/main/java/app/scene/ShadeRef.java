/*
 * A two-argument function object that maps an int and a double to an int shade. Kinds 0–8 call
 * Scene.resolve, and every other kind calls InkShading.shade, each with the stored band value.
 */
package app.scene;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShadeRef extends FunctionReferenceImpl implements Function2 {
    public final int kind;
    public final double $bandHz;

    public ShadeRef(int kind, double $bandHz) {
        // kinds 0..8 reference the local "of" function, all others "ink"
        super(2, Intrinsics.Kotlin.class,
                kind < 0 || kind >= 9 ? "ink" : "of",
                kind < 0 || kind >= 9 ? "draw$ink(DID)I" : "draw$of(DID)I",
                0);
        this.kind = kind;
        this.$bandHz = $bandHz;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Arguments arrive boxed in the order int, double and are passed on as (band, double,
        // int).
        int intValue = ((Number) p0).intValue();
        double doubleValue = ((Number) p1).doubleValue();
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return Integer.valueOf(Scene.resolve(this.$bandHz, doubleValue, intValue));
            default:
                return Integer.valueOf(InkShading.shade(this.$bandHz, doubleValue, intValue));
        }
    }
}
