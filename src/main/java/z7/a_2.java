package z7;

import androidx.compose.ui.unit.IntOffsetKt;
import androidx.glance.GlanceModifier;
import androidx.glance.action.Action;
import androidx.glance.action.ActionKt;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.ranges.IntRange;

/**
 * Library helpers the files reach under the short name z7.a_2 (kotlin.collections.CollectionsKt, kotlin.math.MathKt,
 * androidx.compose.ui.unit.IntOffsetKt, androidx.glance.action.ActionKt): k0 = listOf(vararg), j0 = listOf(element), l0 =
 * listOfNotNull(vararg), e0 = indices, f0 = lastIndex, G0 = throwIndexOverflow, F0 = throwCountOverflow, A0/z0 = roundToInt, j =
 * IntOffset(x, y) packed as a long, W = clickable(modifier, action). Also i: the evolution feed row (app.ui.evolution.FeedStatRow), b
 * and v: the system board's door tile and sanctuary card (app.system.SystemDoors).
 */
public final class a_2 {
    private a_2() {
    }

    public static List k0(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List j0(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List l0(Object[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static IntRange e0(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static int f0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void G0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void F0() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static int A0(float value) {
        return MathKt.roundToInt(value);
    }

    public static int z0(double value) {
        return MathKt.roundToInt(value);
    }

    public static long j(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }

    public static GlanceModifier W(GlanceModifier modifier, Action action) {
        return ActionKt.clickable(modifier, action);
    }

    /**
     * The evolution screen's feed row (app.ui.evolution.FeedStatRow) in the compiled form its
     * restart lambda calls: item, colour, enabled flag, composer, changed flags and default mask.
     */
    public static void i(app.ui.evolution.FeedItem item, long color, boolean enabled,
                         androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui.evolution.FeedStatRowKt.FeedStatRow(item, color, enabled, composer, 0);
    }

    /**
     * The system board's door tile (app.system.SystemDoors.DoorTile), in the compiled form the board body
     * calls: icon, title, label, click action, modifier, composer, changed flags.
     */
    public static void b(androidx.compose.ui.graphics.vector.ImageVector icon, String title, String label,
                         kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier,
                         androidx.compose.runtime.Composer composer, int changed) {
        app.system.SystemDoors.DoorTile(icon, title, label, onClick, modifier, composer, 0);
    }

    /**
     * The system board's sanctuary card (app.system.SystemDoors.SanctuaryCard): sanctuary, the current
     * streak it holds, tap action, composer, changed flags.
     */
    public static void v(global.tar.greatsage.data.SanctuaryState sanctuary, int currentStreak,
                         kotlin.jvm.functions.Function0 onTap, androidx.compose.runtime.Composer composer, int changed) {
        app.system.SystemDoors.SanctuaryCard(sanctuary, currentStreak, onTap, composer, 0);
    }
}
