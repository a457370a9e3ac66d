/*
 * Function-reference predicate for a straight, level body line. It picks one side by summed
 * landmark visibility, then requires that side's three landmarks to be visible, the angle at the
 * middle one to exceed 155 degrees, and the two end landmarks to lie within 0.25 of each other in
 * y.
 */
package app.anim;

import java.util.List;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PlankPosition extends FunctionReferenceImpl implements Function1 {
    public static final PlankPosition INSTANCE = new PlankPosition(1, PoseUtils.class, "plankPosition", "plankPosition(Ljava/util/List;)Z", 1);

    public PlankPosition(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "p0");
        List jointPairs = PoseUtils.jointPairs;
        // Use the side of the body whose landmarks are seen more confidently.
        MarkerPoint rightUpper = (MarkerPoint) list.get(12);
        float rightSum = rightUpper.visibility;
        MarkerPoint rightMiddle = (MarkerPoint) list.get(24);
        float rightPartial = rightSum + rightMiddle.visibility;
        MarkerPoint rightLower = (MarkerPoint) list.get(28);
        float rightTotal = rightPartial + rightLower.visibility;
        MarkerPoint leftUpper = (MarkerPoint) list.get(11);
        float leftSum = leftUpper.visibility;
        MarkerPoint leftMiddle = (MarkerPoint) list.get(23);
        float leftPartial = leftSum + leftMiddle.visibility;
        MarkerPoint leftLower = (MarkerPoint) list.get(27);
        // A tie goes to the 12/24/28 side; e.g. right sums 0.9+0.8+0.7=2.4 against left
        // 0.95+0.9+0.5=2.35, so 12, 24 and 28 are chosen.
        Triple triple = rightTotal >= leftPartial + leftLower.visibility ? new Triple(12, 24, 28) : new Triple(11, 23, 27);
        int startIndex = ((Number) triple.getFirst()).intValue();
        int jointIndex = ((Number) triple.getSecond()).intValue();
        int endIndex = ((Number) triple.getThird()).intValue();
        // Only the chosen side is gated, so the other side may be hidden without failing the
        // check.
        if (!PoseUtils.allVisible(list, startIndex, jointIndex, endIndex)) {
            return Boolean.FALSE;
        }
        MarkerPoint start = (MarkerPoint) list.get(startIndex);
        MarkerPoint joint = (MarkerPoint) list.get(jointIndex);
        MarkerPoint end = (MarkerPoint) list.get(endIndex);
        // Example: start (0.2,0.5), joint (0.5,0.52), end (0.8,0.55) give about 178 degrees and a
        // 0.05 y gap, so the pose passes.
        return Boolean.valueOf(PoseUtils.angleAt(start, joint, end) > 155.0f && Math.abs(start.y - end.y) < 0.25f);
    }
}
