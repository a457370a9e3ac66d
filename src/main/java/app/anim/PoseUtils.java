/*
 * Shared geometry helpers for the position predicates in this package: a visibility gate, a pick
 * between two landmarks by visibility, a torso orientation test, a joint angle, and a landmark
 * pairing table. The helpers read MarkerPoint entries from a list by index, so an index past the
 * list's end throws.
 */
package app.anim;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class PoseUtils {
    // Landmark index pairs that form the drawn skeleton.
    public static final List jointPairs;

    static {
        // 35 pairs referencing indices 0 through 32.
        jointPairs = kotlin.collections.CollectionsKt.listOf(new Pair[]{new Pair(0, 1), new Pair(1, 2), new Pair(2, 3), new Pair(3, 7), new Pair(0, 4), new Pair(4, 5), new Pair(5, 6), new Pair(6, 8), new Pair(9, 10), new Pair(11, 13), new Pair(13, 15), new Pair(15, 17), new Pair(15, 19), new Pair(15, 21), new Pair(17, 19), new Pair(12, 14), new Pair(14, 16), new Pair(16, 18), new Pair(16, 20), new Pair(16, 22), new Pair(18, 20), new Pair(11, 12), new Pair(11, 23), new Pair(12, 24), new Pair(23, 24), new Pair(23, 25), new Pair(25, 27), new Pair(27, 29), new Pair(27, 31), new Pair(29, 31), new Pair(24, 26), new Pair(26, 28), new Pair(28, 30), new Pair(28, 32), new Pair(30, 32)});
    }

    // Angle at b, in degrees (0..180), between the rays towards a and c.
    public static final float angleAt(MarkerPoint a, MarkerPoint b, MarkerPoint c) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        Intrinsics.checkNotNullParameter(c, "c");
        // The atan2 bearings each lie in -180..180, so their difference after abs can reach 360
        // and is folded next; e.g. bearings 170 and -100 give 270, returned as 90.
        float angle = Math.abs((float) Math.toDegrees(Math.atan2(c.y - b.y, c.x - b.x) - Math.atan2(a.y - b.y, a.x - b.x)));
        return angle > 180.0f ? 360.0f - angle : angle;
    }

    // The torso counts as upright when its vertical extent clearly exceeds its horizontal one.
    public static final boolean isUpright(List list) {
        if (!allVisible(list, 11, 12, 23, 24)) {
            return false;
        }
        MarkerPoint upperLeft = (MarkerPoint) list.get(11);
        MarkerPoint upperRight = (MarkerPoint) list.get(12);
        float upperMidX = (upperLeft.x + upperRight.x) / 2.0f;
        float upperMidY = (upperLeft.y + upperRight.y) / 2.0f;
        MarkerPoint lowerLeft = (MarkerPoint) list.get(23);
        MarkerPoint lowerRight = (MarkerPoint) list.get(24);
        // Example: upper midpoint (0.5,0.3) and lower midpoint (0.55,0.6) give a y gap of 0.3,
        // above 0.05 x 1.5 = 0.075, so upright.
        return Math.abs(upperMidY - ((lowerLeft.y + lowerRight.y) / 2.0f)) > Math.abs(upperMidX - ((lowerLeft.x + lowerRight.x) / 2.0f)) * 1.5f;
    }

    /**
     * Picks the landmark with the higher visibility, and a tie returns list[second]; e.g.
     * visibilities 0.4 for first and 0.7 for second return second.
     */
    public static final MarkerPoint mostConfident(List list, int first, int second) {
        return ((MarkerPoint) list.get(second)).visibility >= ((MarkerPoint) list.get(first)).visibility ? (MarkerPoint) list.get(second) : (MarkerPoint) list.get(first);
    }

    /**
     * True only when every listed index has visibility of at least 0.3. An empty index list yields
     * true, and a NaN visibility fails because the test is written as a negated >=.
     */
    public static final boolean allVisible(List list, int... indices) {
        int length = indices.length;
        int i = 0;
        while (i < length) {
            if (!(((MarkerPoint) list.get(indices[i])).visibility >= 0.3f)) {
                return false;
            }
            i++;
        }
        return true;
    }
}
