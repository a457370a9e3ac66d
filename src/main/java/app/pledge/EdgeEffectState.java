/*
 * Builds Android EdgeEffect glow objects from a stored context, color and packed size, and keeps
 * one per edge. Each of the four edge getters creates its effect on first call through
 * createEdgeEffect and reuses it afterwards. The static helpers check an effect that may be null.
 * The multi-argument constructor fills the edge slots and handler fields straight from its
 * arguments and fixes the color, while the two-argument one leaves every slot empty and the size
 * at zero.
 */
package app.pledge;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.compose.runtime.internal.ComposableLambda;
import geometry.PackedSize;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.core.widget.EdgeEffectCompat;

public final class EdgeEffectState {
    public final Object context;
    public final int color;
    // Width in the high 32 bits, height in the low 32 bits
    public long size;
    public Object topEffect;
    public Object bottomEffect;
    public Object leftEffect;
    public Object handler;
    public Object rightEffect;
    public Object action;
    public Object secondHandler;
    public Object composable;

    public EdgeEffectState(String name, String first, String second, long size, String third, Function2 handler, String fourth, Function0 action, Function2 secondHandler, ComposableLambda composable, int flags) {
        // When bit 2048 of flags is set, the passed composable is dropped and null is stored
        // instead.
        composable = (flags & 2048) != 0 ? null : composable;
        this.context = name;
        this.topEffect = first;
        this.bottomEffect = second;
        this.size = size;
        this.leftEffect = third;
        this.handler = handler;
        this.rightEffect = fourth;
        this.action = action;
        this.secondHandler = secondHandler;
        this.color = 216;
        this.composable = composable;
    }

    public EdgeEffectState(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    /**
     * A null effect counts as not running, so callers can ask before any effect exists.
     */
    public static boolean isRunning(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        return !edgeEffect.isFinished();
    }

    /**
     * Null gives false without calling EdgeEffectCompat.
     */
    public static boolean hasDistance(EdgeEffect edgeEffect) {
        return edgeEffect != null && EdgeEffectCompat.getDistance(edgeEffect) != 0.0f;
    }

    public final EdgeEffect createEdgeEffect() {
        EdgeEffect edgeEffect = EdgeEffectCompat.create((Context) this.context, null);
        edgeEffect.setColor(this.color);
        // The size is applied only when PackedSize.isSame does not report it equal to 0L, so a
        // state built with the two-argument constructor keeps the platform's default size.
        if (!PackedSize.isSame(this.size, 0L)) {
            long size = this.size;
            // Unpacks width from the high half and height from the low half: (300L << 32) | 120
            // gives setSize(300, 120).
            edgeEffect.setSize((int) (size >> 32), (int) (size & 4294967295L));
        }
        return edgeEffect;
    }

    /**
     * Lazily creates the effect and caches it in the field, so later calls return the same
     * instance with the color and size taken at creation.
     */
    public final EdgeEffect getBottomEffect() {
        Object obj = this.bottomEffect;
        if (obj == null) {
            obj = createEdgeEffect();
            this.bottomEffect = obj;
        }
        return (EdgeEffect) obj;
    }

    public final EdgeEffect getLeftEffect() {
        Object obj = this.leftEffect;
        if (obj == null) {
            obj = createEdgeEffect();
            this.leftEffect = obj;
        }
        return (EdgeEffect) obj;
    }

    public final EdgeEffect getRightEffect() {
        Object obj = this.rightEffect;
        if (obj == null) {
            obj = createEdgeEffect();
            this.rightEffect = obj;
        }
        return (EdgeEffect) obj;
    }

    public final EdgeEffect getTopEffect() {
        Object obj = this.topEffect;
        if (obj == null) {
            obj = createEdgeEffect();
            this.topEffect = obj;
        }
        return (EdgeEffect) obj;
    }
}
