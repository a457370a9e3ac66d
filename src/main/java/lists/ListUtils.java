package lists;

import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as lists.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** A scaled value as an alpha byte's value (rounded to the nearest int, as roundToInt). */
    public static int toAlpha(double value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    /**
     * Where a quest stands in a quest list (ItemComparator kind 24): open quests first, finished ones (status
     * "done" or "completed", the rule the system deck counts by) after them. Lost from the first commit; written
     * from its caller.
     */
    public static int sortKey(global.tar.greatsage.data.SystemQuest quest) {
        String status = quest.getStatus();
        return "done".equals(status) || "completed".equals(status) ? 1 : 0;
    }
}
