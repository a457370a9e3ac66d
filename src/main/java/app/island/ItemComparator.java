/*
 * A single Comparator class whose kind, fixed at construction, selects the item type and the key
 * to order by across many lists. Every branch casts both arguments to the type its kind expects,
 * so using the wrong kind fails with ClassCastException. Branches that pass the second argument
 * first reverse the order that compareValues would give.
 */
package app.island;

import app.chart.ArtImageKt;


import app.ui.components3.TimeUtils;

import app.ui.screens.TaskScreenKt;

import app.ui.screens3.AppEntry;
import app.ui.screens3.MealPlanScreen;

import androidx.recyclerview.widget.RecyclerView;

import recycler.SectionEntry;

import app.dashboard.CategoryBreakdown;
import app.dashboard.ContactItem;
import app.dashboard.DaySpend;
import app.dashboard.MealPlanItem;
import app.dashboard.MonthlySpend;
import app.dashboard.RecurringItem;
import app.dashboard.SageTask;
import app.dashboard.ScheduleEvent;
import app.dashboard.ShoppingItem;
import app.dashboard.WeightEntry;

import global.tar.greatsage.data.IcarusProductRevenue;
import global.tar.greatsage.data.SystemQuest;

import app.integration.ActivityEntry;

import app.util.Pair2;

import lists.ListUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The operands are swapped, so entries come in reverse sortOrder order.
                return ArtImageKt.compareValues(((ListItemSpec) obj2).sortOrder, ((ListItemSpec) obj).sortOrder);
            case 1:
                SectionEntry a2 = (SectionEntry) obj;
                SectionEntry b = (SectionEntry) obj2;
                RecyclerView recyclerView = a2.view;
                int i = -1;
                // Entries with a view sort before entries without one. If only a's view is null
                // the result is 1, and if only b's is null it is -1.
                if ((recyclerView == null ? 1 : 0) != (b.view == null ? 1 : 0)) {
                    if (recyclerView == null) {
                        i = 1;
                    }
                    return i;
                } else if (a2.pinned == b.pinned) {
                    int i2 = b.position - a2.position;
                    if (i2 == 0) {
                        return a2.order - b.order;
                    }
                    return i2;
                } else {
                    if (a2.pinned) {
                        return -1;
                    }
                    return 1;
                }
            case 2:
                // Swapped, so activity entries come in reverse timestamp order.
                return ArtImageKt.compareValues(((ActivityEntry) obj2).timestamp, ((ActivityEntry) obj).timestamp);
            case 3:
                // Kinds 3 and 4 are identical: both order Pair2 by its Integer second, reversed.
                return ArtImageKt.compareValues((Integer) ((Pair2) obj2).second, (Integer) ((Pair2) obj).second);
            case 4:
                return ArtImageKt.compareValues((Integer) ((Pair2) obj2).second, (Integer) ((Pair2) obj).second);
            case 5:
                // Lower-casing with Locale.ROOT gives a name order that ignores case and doesn't
                // depend on the device locale.
                String lowerCase = ((ContactItem) obj).name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((ContactItem) obj2).name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                return ArtImageKt.compareValues(lowerCase, lowerCase2);
            case 6:
                // '#' is compared as '~' so it sorts after letters
                Character character = (Character) obj;
                char c = character.charValue();
                Character tilde = '~';
                Character ch = c == '#' ? tilde : character;
                Character character2 = (Character) obj2;
                return ArtImageKt.compareValues(ch, character2.charValue() != '#' ? character2 : tilde);
            case 7:
                Long daysSince = TimeUtils.daysSince(((ContactItem) obj).lastMessageAt);
                // A null from daysSince becomes Long.MAX_VALUE, so that contact compares greater
                // than any real day count.
                if (daysSince == null) {
                    daysSince = (Long) Long.MAX_VALUE;
                }
                Long daysSince2 = TimeUtils.daysSince(((ContactItem) obj2).lastMessageAt);
                if (daysSince2 == null) {
                    daysSince2 = (Long) Long.MAX_VALUE;
                }
                return ArtImageKt.compareValues(daysSince, daysSince2);
            case 8:
                return ArtImageKt.compareValues(((ScheduleEvent) obj).startDate, ((ScheduleEvent) obj2).startDate);
            case 9:
                // Compares booleans for "priority equals high" with swapped operands. Because
                // false orders before true, high-priority tasks come first.
                return ArtImageKt.compareValues(Intrinsics.areEqual(((SageTask) obj2).priority, "high"), Intrinsics.areEqual(((SageTask) obj).priority, "high"));
            case 10:
                // Kinds 10 and 15 are identical: both order CategoryBreakdown by usd, reversed.
                return ArtImageKt.compareValues(((CategoryBreakdown) obj2).usd, ((CategoryBreakdown) obj).usd);
            case 11:
                return ArtImageKt.compareValues(((RecurringItem) obj).daysUntilDue, ((RecurringItem) obj2).daysUntilDue);
            case 12:
                return ArtImageKt.compareValues(((DaySpend) obj2).usd, ((DaySpend) obj).usd);
            case 13:
                // Map entries are ordered by their Double value, reversed.
                return ArtImageKt.compareValues((Double) ((Map.Entry) obj2).getValue(), (Double) ((Map.Entry) obj).getValue());
            case 14:
                // Year and month are folded into one month count, so the year dominates. Year 9
                // month 11 gives 119 and sorts before year 10 month 2, which gives 122.
                return ArtImageKt.compareValues(Integer.valueOf((((MonthlySpend) obj).year * 12) + ((MonthlySpend) obj).month), Integer.valueOf((((MonthlySpend) obj2).year * 12) + ((MonthlySpend) obj2).month));
            case 15:
                return ArtImageKt.compareValues(((CategoryBreakdown) obj2).usd, ((CategoryBreakdown) obj).usd);
            case 16:
                // Kinds 16 and 21 both compare Pair2 first as a String, with 16 reversed. Kind 18
                // treats first as an Integer in argument order.
                return ArtImageKt.compareValues((String) ((Pair2) obj2).first, (String) ((Pair2) obj).first);
            case 17:
                String lowerCase3 = ((AppEntry) obj).label.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "toLowerCase(...)");
                String lowerCase4 = ((AppEntry) obj2).label.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "toLowerCase(...)");
                return ArtImageKt.compareValues(lowerCase3, lowerCase4);
            case 18:
                return ArtImageKt.compareValues((Integer) ((Pair2) obj).first, (Integer) ((Pair2) obj2).first);
            case 19:
                List mealTypes = MealPlanScreen.mealTypes;
                String lowerCase5 = ((MealPlanItem) obj).mealType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "toLowerCase(...)");
                // Uses the meal type's position in MealPlanScreen.mealTypes, ignoring case. A type
                // not in the list gets 9, which puts it after any listed type whose index is below
                // 9.
                int idx_a = mealTypes.indexOf(lowerCase5);
                if (idx_a < 0) {
                    idx_a = 9;
                }
                String lowerCase6 = ((MealPlanItem) obj2).mealType.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase6, "toLowerCase(...)");
                int idx_b = mealTypes.indexOf(lowerCase6);
                if (idx_b < 0) {
                    idx_b = 9;
                }
                return ArtImageKt.compareValues(Integer.valueOf(idx_a), Integer.valueOf(idx_b));
            case 20:
                return ArtImageKt.compareValues(((WeightEntry) obj).date, ((WeightEntry) obj2).date);
            case 21:
                return ArtImageKt.compareValues((String) ((Pair2) obj).first, (String) ((Pair2) obj2).first);
            case 22:
                // Kinds 22 and 23 order products by getRevenueAllTime and getRevenueMtd
                // respectively, both reversed.
                return ArtImageKt.compareValues(((IcarusProductRevenue) obj2).getTotals().getRevenueAllTime(), ((IcarusProductRevenue) obj).getTotals().getRevenueAllTime());
            case 23:
                return ArtImageKt.compareValues(((IcarusProductRevenue) obj2).getTotals().getRevenueMtd(), ((IcarusProductRevenue) obj).getTotals().getRevenueMtd());
            case 24:
                // Quests are compared by ListUtils.sortKey in argument order.
                return ArtImageKt.compareValues(ListUtils.sortKey((SystemQuest) obj), ListUtils.sortKey((SystemQuest) obj2));
            case 25:
                // The flag is true when parseZonedDateTime returns null. Because false orders
                // first, items with a parsable deadline come before items without one.
                return ArtImageKt.compareValues(TaskScreenKt.parseZonedDateTime(((ShoppingItem) obj).deadline) == null, TaskScreenKt.parseZonedDateTime(((ShoppingItem) obj2).deadline) == null);
            case 26:
                // Swapped booleans put the entry whose key equals "USD" ahead of the others.
                return ArtImageKt.compareValues(Intrinsics.areEqual(((Map.Entry) obj2).getKey(), "USD"), Intrinsics.areEqual(((Map.Entry) obj).getKey(), "USD"));
            case 27:
                // Kind 27, and any kind above 27 via the default branch, compare SageTask
                // deadlines in argument order.
                return ArtImageKt.compareValues(((SageTask) obj).deadline, ((SageTask) obj2).deadline);
            default:
                return ArtImageKt.compareValues(((SageTask) obj).deadline, ((SageTask) obj2).deadline);
        }
    }
}
