/*
 * Turns a four-argument callback into a call to SceneRenderer3.shadePixelScaled, with the canvas,
 * horizontal position and renderer fixed when the adapter is built. Each call reads a pixel
 * position, a colour and a scale factor, then forwards them with the constant 13.0.
 */
package app.scene2;

import kotlin.Unit;
import app.code.ui.PixelCanvas;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;

/* Bound reference to the local draw$put function; its second coordinate is fixed at 13.0. */
public final class PutDrawAdapter extends FunctionReferenceImpl implements Function4 {
    public final int variant;
    public final PixelCanvas diorama;
    public final SceneRenderer3 deck;
    public final double posX;

    public PutDrawAdapter(PixelCanvas p, double d, SceneRenderer3 p1, int variant) {
        // The arity of 4 matches Function4.
        super(4, kotlin.jvm.internal.Intrinsics.Kotlin.class, "put", "draw$put(Lglobal/tar/greatsage/ui/components/diorama/FB;DDLglobal/tar/greatsage/ui/components/rooms/ShipDeck;IIID)V", 0);
        this.variant = variant;
        this.diorama = p;
        this.posX = d;
        this.deck = p1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int px = ((Number) p1).intValue();
        int py = ((Number) p2).intValue();
        int argb = ((Number) p3).intValue();
        // Unlike the other arguments, this one is read as a double, so a boxed 0.5 stays 0.5
        // instead of truncating to 0.
        double breathe = ((Number) p4).doubleValue();
        SceneRenderer3.shadePixelScaled(this.diorama, this.posX, 13.0d, this.deck, px, py, argb, breathe);
        return Unit.INSTANCE;
    }
}
