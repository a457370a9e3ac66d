/*
 * A single Comparator whose compare method branches on kind, with target holding that branch's
 * delegate or data. Most branches first ask a delegate comparator and use their own key only to
 * break ties. Kinds 3 and 8 take another SortComparator as their delegate, so instances can be
 * chained into multi-key orders. Kind 5 ranks Rational values by closeness to a target ratio, kind
 * 6 compares keys produced by a function, and any kind above 8 sorts list indices by a stored
 * value.
 */
package app.island;

import android.util.Rational;

import app.dashboard.ContactItem;
import app.dashboard.ShoppingItem;
import app.ui.screens.TaskScreenKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that the chosen kind casts to, or compare throws a
     * ClassCastException; kinds above 8 expect an ArrayList of pairs.
     */
    public SortComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Wraps an existing comparator as kind 7.
     */
    public SortComparator(Comparator comparator) {
        this.kind = 7;
        this.target = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ItemComparator comparator = (ItemComparator) this.target;
                int compare = comparator.compare(obj, obj2);
                if (compare != 0) {
                    return compare;
                }
                ListItemSpec islandEntry = (ListItemSpec) obj;
                HashMap hashMap = IslandManager.lastEvents;
                // Ties fall to each entry's count in IslandManager.lastEvents keyed by id, with a
                // missing id counting as 0, smaller first.
                Integer num = (Integer) hashMap.get(islandEntry.id);
                Comparable comparable = num == null ? 0 : num;
                ListItemSpec islandEntry2 = (ListItemSpec) obj2;
                Integer num2 = (Integer) hashMap.get(islandEntry2.id);
                return ComparisonsKt.compareValues(comparable, num2 == null ? 0 : num2);
            case 1:
                ItemComparator comparator2 = (ItemComparator) this.target;
                int compare2 = comparator2.compare(obj, obj2);
                // Ties go to the larger messageCount first, since the arguments are swapped.
                return compare2 != 0 ? compare2 : ComparisonsKt.compareValues(Integer.valueOf(((ContactItem) obj2).messageCount), Integer.valueOf(((ContactItem) obj).messageCount));
            case 2:
                ItemComparator comparator3 = (ItemComparator) this.target;
                int compare3 = comparator3.compare(obj, obj2);
                // Ties go to the earlier parsed deadline; compareValues places a null before any
                // non-null value.
                return compare3 != 0 ? compare3 : ComparisonsKt.compareValues(TaskScreenKt.parseZonedDateTime(((ShoppingItem) obj).deadline), TaskScreenKt.parseZonedDateTime(((ShoppingItem) obj2).deadline));
            case 3:
                SortComparator comparator4 = (SortComparator) this.target;
                int compare4 = comparator4.compare(obj, obj2);
                // Ties are ordered by numeric priority, smaller first.
                return compare4 != 0 ? compare4 : ComparisonsKt.compareValues(Integer.valueOf(TaskScreenKt.priorityFromString(((ShoppingItem) obj).priority)), Integer.valueOf(TaskScreenKt.priorityFromString(((ShoppingItem) obj2).priority)));
            case 4:
                ItemComparator comparator5 = (ItemComparator) this.target;
                int compare5 = comparator5.compare(obj, obj2);
                // Ties go to the larger entry value first, the arguments again being swapped.
                return compare5 != 0 ? compare5 : ComparisonsKt.compareValues((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            case 5:
                // Orders by closeness to the target ratio, closest first.
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                Rational targetRational = (Rational) this.target;
                float value = rational.floatValue();
                float targetValue = targetRational.floatValue();
                // Score is the smaller of value and target divided by the larger, 1 for an exact
                // match: against 16/9, about 1.778, the ratio 2/1 scores 0.889 and 4/3 scores
                // 0.75, so 2/1 sorts first because the second score is compared against the first.
                float ratio = value > targetValue ? targetValue / value : value / targetValue;
                float value2 = rational2.floatValue();
                float targetValue2 = targetRational.floatValue();
                return Float.compare(value2 > targetValue2 ? targetValue2 / value2 : value2 / targetValue2, ratio);
            case 6:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.target;
                // Both keys come from the same function and sort ascending, null first.
                return ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
            case 7:
                Comparator comparator6 = (Comparator) this.target;
                int compare6 = comparator6.compare(obj, obj2);
                if (compare6 != 0) {
                    return compare6;
                }
                return X0.E_2.C0.compare(((e1.p_2) obj).c, ((e1.p_2) obj2).c);
            case 8:
                SortComparator comparator7 = (SortComparator) this.target;
                int compare7 = comparator7.compare(obj, obj2);
                // Ties are ordered by the int field g, smaller first.
                return compare7 != 0 ? compare7 : ComparisonsKt.compareValues(Integer.valueOf(((e1.p_2) obj).g), Integer.valueOf(((e1.p_2) obj2).g));
            default:
                // Elements are indices into the target list, compared by the Integer second value
                // of the pair at each index: for pairs (a, 5) and (b, 2), index 1 sorts before
                // index 0.
                kotlin.Pair pair2 = (kotlin.Pair) ((ArrayList) this.target).get(((Number) obj).intValue());
                kotlin.Pair pair22 = (kotlin.Pair) ((ArrayList) this.target).get(((Number) obj2).intValue());
                return ComparisonsKt.compareValues((Integer) pair2.getSecond(), (Integer) pair22.getSecond());
        }
    }
}
