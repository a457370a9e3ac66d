package z7;

import androidx.compose.runtime.MutableState;
import compat.kotlin.ListUtilsKt;

/**
 * Helpers the files reach as z7.ListUtils. The list, range and rounding helpers of the Kotlin
 * library come from ListUtilsKt.
 */
public final class ListUtils extends ListUtilsKt {
    private ListUtils() {
    }

    /** Whether the flag held by [state] is set (a Boolean state whose value is true). */
    public static boolean isSetComplete(MutableState state) {
        return Boolean.TRUE.equals(state.getValue());
    }
}
