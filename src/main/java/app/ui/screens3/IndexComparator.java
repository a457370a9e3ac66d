/*
 * Orders items by where their key sits in a reference list. Mode 0 compares MealEntry values by
 * lower-cased meal type, and any other mode compares Pair2 values by their first element as a
 * String. Keys not in the list get a fixed fallback rank, 9 in mode 0 and 99 otherwise, so they
 * sort after earlier-listed keys.
 */
package app.ui.screens3;

import app.chart.ArtImageKt;
import app.dashboard.MealEntry;
import app.util.Pair2;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class IndexComparator implements Comparator {
    public final int mode;
    public final List order;

    public IndexComparator(List list, int i) {
        this.mode = i;
        this.order = list;
    }

    @Override
    // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Lower-cased with Locale.ROOT, so the order list must hold lower-case names:
                // "Lunch" becomes "lunch" before the lookup.
                String lowerCase = ((MealEntry) obj).mealType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                List list = this.order;
                int indexOf = list.indexOf(lowerCase);
                Integer num = indexOf;
                // Example: with order ["breakfast", "lunch", "dinner"], "Snack" is not found (-1),
                // is ranked 9 and sorts after dinner at 2. In a list longer than nine entries, it
                // would tie with the entry at index 9.
                if (indexOf < 0) {
                    num = 9;
                }
                String lowerCase2 = ((MealEntry) obj2).mealType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                int indexOf2 = list.indexOf(lowerCase2);
                Integer num2 = indexOf2;
                if (indexOf2 < 0) {
                    num2 = 9;
                }
                return ArtImageKt.compareValues(num, num2);

            default:
                // No case folding here: the first element must match a list entry exactly, and it
                // must be a String or the cast throws.
                int indexOf3 = this.order.indexOf((String) ((Pair2) obj).first);
                Integer num3 = indexOf3;
                if (indexOf3 < 0) {
                    // An unknown key gets rank 99, so it ties with any other unknown key and with
                    // a listed key at index 99.
                    num3 = 99;
                }
                int indexOf4 = this.order.indexOf((String) ((Pair2) obj2).first);
                Integer num4 = indexOf4;
                if (indexOf4 < 0) {
                    num4 = 99;
                }
                return ArtImageKt.compareValues(num3, num4);
        }
    }
}
