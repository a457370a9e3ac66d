/*
 * Turns a five-argument callback into a call to SceneRenderer3.shadeRectFrame, using the canvas,
 * horizontal position and renderer captured when the adapter is built. Each call unboxes two
 * corner points and a colour, then forwards them with the captured values and the constant 13.0.
 */
package app.scene2;

import kotlin.Unit;
import app.code.ui.PixelCanvas;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* Bound reference to the local draw$frame function; its second coordinate is fixed at 13.0. */
public final class FrameDrawAdapter extends FunctionReferenceImpl implements Function5 {
    public final int variant;
    public final PixelCanvas diorama;
    public final SceneRenderer3 deck;
    public final double posX;

    public FrameDrawAdapter(PixelCanvas p, double d, SceneRenderer3 p1, int variant) {
        // The arity of 5 passed here matches Function5, so the reference reports five parameters.
        super(5, kotlin.jvm.internal.Intrinsics.Kotlin.class, "frame", "draw$frame(Lglobal/tar/greatsage/ui/components/diorama/FB;DDLglobal/tar/greatsage/ui/components/rooms/ShipDeck;IIIII)V", 0);
        this.variant = variant;
        this.diorama = p;
        this.posX = d;
        this.deck = p1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        // Any numeric box is accepted through Number, and a non-numeric argument throws
        // ClassCastException.
        int x1 = ((Number) p1).intValue();
        int y1 = ((Number) p2).intValue();
        int x2 = ((Number) p3).intValue();
        int y2 = ((Number) p4).intValue();
        int argb = ((Number) p5).intValue();
        SceneRenderer3.shadeRectFrame(this.diorama, this.posX, 13.0d, this.deck, x1, y1, x2, y2, argb);
        // Returning Unit meets the function type's Object return.
        return Unit.INSTANCE;
    }
}
