/*
 * Binds a canvas, a time and a SceneRenderer3 into a six-argument function that draws a box. The
 * generic invoke unboxes its arguments and hands them to the typed overload, which forwards
 * everything to SceneRenderer3.shadeRectScaled with a fixed 13.0 argument and returns Unit.
 */
package app.scene2;

import app.code.ui.PixelCanvas;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class BoxDrawFunction extends FunctionReferenceImpl implements Function6 {
    // Every variant draws the same box
    public final int variant;
    public final PixelCanvas fb;
    public final SceneRenderer3 deck;
    public final double time;

    public BoxDrawFunction(PixelCanvas fb, double time, SceneRenderer3 deck, int variant) {
        // Arity 6 here must agree with the six-argument invoke below, since the function-reference
        // base class reports it to callers.
        super(6, kotlin.jvm.internal.Intrinsics.Kotlin.class, "box",
                "draw$box(Lglobal/tar/greatsage/ui/components/diorama/FB;DDLglobal/tar/greatsage/ui/components/rooms/ShipDeck;IIIIID)V",
                0);
        this.variant = variant;
        this.fb = fb;
        this.time = time;
        this.deck = deck;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Any Number is accepted: the first five go through intValue, so a Long or Double argument
        // is truncated, and the sixth goes through doubleValue.
        return invoke(((Number) obj).intValue(), ((Number) obj2).intValue(), ((Number) obj3).intValue(), ((Number) obj4).intValue(), ((Number) obj5).intValue(), ((Number) obj6).doubleValue());
    }

    public final Unit invoke(int x, int y, int width, int height, int color, double offset) {
        // The variant field plays no part in the call, so every instance with the same canvas,
        // time and deck draws identically.
        SceneRenderer3.shadeRectScaled(this.fb, this.time, 13.0d, this.deck, x, y, width, height, color, offset);
        return Unit.INSTANCE;
    }
}
