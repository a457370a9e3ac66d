// Stand-in for an R8-merged holder under the short name k6.i0_2: a remembered mutableStateOf (o), the
// next replace group with a boxed key (p), small DrawScope size helpers
// (DrawScope.size read through compat.compose.DrawScopes, offsets as their packed long, as
// androidx.compose.ui.geometry.Offset packs them), a vertical Spacer (foundation-layout SpacerKt with
// Modifier.height) and a two-number label built by string concatenation.
package k6;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import compat.compose.DrawScopes;
import compat.compose.SizeKt;
import kotlin.jvm.internal.Intrinsics;

public final class i0_2 {
    private i0_2() {
    }

    private static float width(DrawScope scope) {
        return Float.intBitsToFloat((int) (DrawScopes.f(scope) >>> 32));
    }

    private static float height(DrawScope scope) {
        return Float.intBitsToFloat((int) DrawScopes.f(scope));
    }

    private static long offset(float x, float y) {
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xFFFFFFFFL);
    }

    /** The width of the draw scope, after the non-null check of the named receiver. */
    public static float e(DrawScope scope, String name) {
        Intrinsics.checkNotNullParameter(scope, name);
        return width(scope);
    }

    /** The width divided by the divisor (2: the horizontal centre). */
    public static float y(DrawScope scope, float divisor) {
        return width(scope) / divisor;
    }

    /** The given fraction of the width. */
    public static float B(DrawScope scope, float fraction) {
        return width(scope) * fraction;
    }

    /** The given fraction of the height. */
    public static float d(DrawScope scope, float fraction) {
        return height(scope) * fraction;
    }

    /** Offset(width, y): the right edge at the given height. */
    public static long h(DrawScope scope, float y) {
        return offset(width(scope), y);
    }

    /** Offset(x, y) in the draw scope. */
    public static long j(DrawScope scope, float dp, float y, float x) {
        return offset(x, y);
    }

    /** Offset(x, centreY + length * sin): a point on a ray of the given length around a centre. */
    public static long g(float length, float sin, float centreY, float x) {
        return offset(x, length * sin + centreY);
    }

    /** first + separator + second + suffix, e.g. 3 + "h " + 20 + "m". */
    public static String u(String separator, int first, int second, String suffix) {
        return first + separator + second + suffix;
    }

    /** Closes the row the caller opened (its first argument is that composer), then Spacer(modifier.height(dp)). */
    public static void A(Object scope, Modifier modifier, float heightDp, Composer composer, int changed) {
        ((Composer) scope).endNode();
        SpacerKt.Spacer(SizeKt.height(modifier, heightDp), composer, changed);
    }

    /**
     * mutableStateOf(value, policy) (the structural-equality policy when mask bit 1 is set), stored
     * in the composer's current remembered slot (the remember block of KugiriActivityKt's sealed state).
     */
    public static MutableState o(Object value, SnapshotMutationPolicy policy, int mask, Object marker, Composer composer) {
        MutableState state = SnapshotStateKt.mutableStateOf(value,
                (mask & 2) != 0 || policy == null ? SnapshotStateKt.structuralEqualityPolicy() : policy);
        composer.updateRememberedValue(state);
        return state;
    }

    /** Closes the current replace group, opens the next one under key and boxes the value (an effect key). */
    public static Boolean p(int key, Composer composer, boolean value) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return value;
    }

    /**
     * Closes what a face's case left open after its last optional part: that part's replace group, the
     * row or column node it sat in, then the case's own replace group.
     */
    public static void v(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
