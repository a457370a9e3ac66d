// Adapter standing in for kotlin.internal.ProgressionUtilKt under the name progression.ProgressionUtil:
// lastElement is getProgressionLastElement (the last value a start..end step progression reaches).
package progression;

import kotlin.internal.ProgressionUtilKt;

public final class ProgressionUtil {
    private ProgressionUtil() {
    }

    public static int lastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
