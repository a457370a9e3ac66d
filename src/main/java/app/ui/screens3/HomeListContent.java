/*
 * Fills a LazyColumn for a two-tab screen. A head entry and a tab row come first, then tabIndex
 * picks the task list (0) or the shopping list (any other value). The task branch splits items
 * into late, today, later and anytime groups by parsed deadline, and can append up to 20 entries
 * from tasks behind a show-done toggle. The shopping branch derives per-currency price totals, a
 * count of items due within seven days and the items bought since the month began, then lists
 * shopItems and, when toggled, boughtItems. Both branches read and flip the same showDone state.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.dashboard.SageTask;
import app.dashboard.ShoppingItem;
import app.dashboard.TaskUiState;
import app.dialog.ValueComparator;
import app.island.ItemComparator;
import app.island.SortComparator;
import app.theme.ThemeColors;
import app.ui.screens.TaskScreenKt;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeListContent implements kotlin.jvm.functions.Function1 {
    public final ArrayList items;
    public final ArrayList tasks;
    public final ZonedDateTime now;
    public final kotlin.jvm.functions.Function1 onTaskClick;
    public final kotlin.jvm.functions.Function1 onTaskToggle;
    public final ArrayList shopItems;
    public final ArrayList boughtItems;
    public final kotlin.jvm.functions.Function1 onShopItemClick;
    public final ArrayList headerItems;
    public final float spacing;
    /**
     * Read once per invoke to choose the branch: 0 shows tasks, and any other value shows
     * shopping.
     */
    public final MutableIntState tabIndex;
    public final TaskUiState prefs;
    /**
     * One show-done flag shared by both tabs; it is toggled through StateToggleAction with kind 1
     * on the task tab and kind 2 on the shopping tab.
     */
    public final MutableState showDone;
    /**
     * Used only by the shopping branch, through StateSetters2; the task branch never touches it.
     */
    public final MutableState filterState;

    public HomeListContent(ArrayList arrayList, ArrayList arrayList2, ZonedDateTime zonedDateTime,
                            kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, ArrayList arrayList3,
                            ArrayList list, kotlin.jvm.functions.Function1 function13, ArrayList list2,
                            float f, MutableIntState mutableIntState, TaskUiState taskUiState,
                            MutableState mutableState, MutableState mutableState2) {
        this.items = arrayList;
        this.tasks = arrayList2;
        this.now = zonedDateTime;
        this.onTaskClick = function1;
        this.onTaskToggle = function12;
        this.shopItems = arrayList3;
        this.boughtItems = list;
        this.onShopItemClick = function13;
        this.headerItems = list2;
        this.spacing = f;
        this.tabIndex = mutableIntState;
        this.prefs = taskUiState;
        this.showDone = mutableState;
        this.filterState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList items = this.items;
        ArrayList tasks = this.tasks;
        ZonedDateTime now = this.now;
        kotlin.jvm.functions.Function1 onTaskClick = this.onTaskClick;
        kotlin.jvm.functions.Function1 onTaskToggle = this.onTaskToggle;
        ArrayList shopItems = this.shopItems;
        ArrayList boughtItems = this.boughtItems;
        kotlin.jvm.functions.Function1 onShopItemClick = this.onShopItemClick;
        ArrayList headerItems = this.headerItems;
        float spacing = this.spacing;
        MutableIntState tabIndex = this.tabIndex;
        TaskUiState prefs = this.prefs;
        MutableState folderState = this.showDone;
        MutableState filterState = this.filterState;
        androidx.compose.foundation.lazy.LazyListScope lazyListScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");

        // The head and tabs entries are added before the branch, so they lead the list on both
        // tabs.
        f0.f_2.o(lazyListScope, "head", ComposableLambdaKt.composableLambdaInstance(-764036098, true,
                new ScreenLambda7(items, headerItems, shopItems, spacing, tabIndex, prefs)), 2);
        f0.f_2.o(lazyListScope, "tabs", ComposableLambdaKt.composableLambdaInstance(-339002123, true,
                new ScreenComposable((Object) items, (Object) shopItems, (Object) tabIndex, 6)), 2);

        int currentTabIndex = tabIndex.getIntValue();
        if (currentTabIndex == 0) {

            // The current value decides below whether the done tasks are listed; the toggle object
            // goes to the done-toggle row.
            boolean showDone = ((Boolean) folderState.getValue()).booleanValue();
            StateToggleAction showDoneToggle = new StateToggleAction(folderState, 1);
            LocalDate now2 = now.toLocalDate();

            // Deadline already passed
            ArrayList lateTasks = new ArrayList();
            for (Object element : items) {
                ChronoZonedDateTime deadline = TaskScreenKt.parseZonedDateTime(((SageTask) element).deadline);
                // This test compares instants: with now at 14:00, a deadline at 09:00 the same day
                // is late, not today. A deadline that doesn't parse yields null and is left out.
                if (deadline != null && deadline.isBefore(now)) {
                    lateTasks.add(element);
                }
            }
            List sortedTasks4 = kotlin.collections.CollectionsKt.sortedWith(lateTasks, new ItemComparator(27));

            // Deadline still ahead, but today
            ArrayList todayTasks = new ArrayList();
            for (Object element : items) {
                ZonedDateTime deadline = TaskScreenKt.parseZonedDateTime(((SageTask) element).deadline);
                // A deadline at or after now whose local date matches today's date, such as 18:00
                // when now is 14:00; the isBefore test keeps earlier-today deadlines in the late
                // group only.
                if (deadline != null && !deadline.isBefore(now) &&
                        kotlin.jvm.internal.Intrinsics.areEqual(deadline.toLocalDate(), now2)) {
                    todayTasks.add(element);
                }
            }
            List sortedTasks5 = kotlin.collections.CollectionsKt.sortedWith(todayTasks, new ItemComparator(28));

            // Deadline on a later day
            ArrayList laterTasks = new ArrayList();
            for (Object element : items) {
                ZonedDateTime deadline = TaskScreenKt.parseZonedDateTime(((SageTask) element).deadline);
                // Only dates are compared, so a deadline on any later date lands here whatever its
                // time.
                if (deadline != null && deadline.toLocalDate().isAfter(now2)) {
                    laterTasks.add(element);
                }
            }
            List sortedTasks3 = kotlin.collections.CollectionsKt.sortedWith(laterTasks, new ValueComparator(1));

            // No readable deadline
            ArrayList anytimeTasks = new ArrayList();
            for (Object element : items) {
                // Collects exactly the tasks whose deadline parse returned null, which the three
                // earlier loops all skipped.
                if (TaskScreenKt.parseZonedDateTime(((SageTask) element).deadline) == null) {
                    anytimeTasks.add(element);
                }
            }
            List sortedTasks = kotlin.collections.CollectionsKt.sortedWith(anytimeTasks, new app.ui.screens3.SortComparator(0));

            // Counts tasks completed in the last seven days; the count is not used further
            if (!tasks.isEmpty()) {
                int sum = 0;
                for (SageTask task : (ArrayList<SageTask>) tasks) {
                    String completedAt = task.completedAt;
                    if (completedAt != null) {
                        Object obj2 = null;
                        try {
                            Instant parse = Instant.parse(completedAt);
                            obj2 = parse;
                        } catch (Throwable th) {
                            obj2 = kotlin.ResultKt.createFailure(th);
                        }
                        if (obj2 instanceof kotlin.Result.Failure) {
                            obj2 = null;
                        }
                        Instant instant = (Instant) obj2;
                        if (instant != null && instant.isAfter(Instant.now().minus(7L, ChronoUnit.DAYS))) {
                            sum++;
                            if (sum < 0) {
                                z7.a_2.F0();
                                throw null;
                            }
                        }
                    }
                }
            }

            // The hero row receives the unsorted items as well as the sorted late and today lists.
            f0.f_2.o(lazyListScope, "taskHero", ComposableLambdaKt.composableLambdaInstance(1133645022, true,
                    new ScreenContentLambda14(items, sortedTasks4, sortedTasks5, tasks, now, 2)), 2);

            // The empty placeholder replaces the four sections and the done toggle only when both
            // lists are empty; otherwise all four section calls run even when a group is empty.
            if (items.isEmpty() && tasks.isEmpty()) {
                ScreenLambdas.INSTANCE.getClass();
                f0.f_2.o(lazyListScope, "taskEmpty", ScreenLambdas.headerLambda, 2);
            } else {
                ThemeColors.INSTANCE.getClass();
                // Only the late section passes an explicit color, the theme's accent color; the
                // other three sections use addItemListDefault.
                TaskScreenKt.addItemList(lazyListScope, now, onTaskClick, onTaskToggle, "late", "LATE", sortedTasks4, ThemeColors.activeScheme.accentColor);
                TaskScreenKt.addItemListDefault(lazyListScope, now, onTaskClick, onTaskToggle, "today", "TODAY", sortedTasks5);
                TaskScreenKt.addItemListDefault(lazyListScope, now, onTaskClick, onTaskToggle, "later", "COMING UP", sortedTasks3);
                TaskScreenKt.addItemListDefault(lazyListScope, now, onTaskClick, onTaskToggle, "anytime", "ANYTIME", sortedTasks);

                // The done toggle appears whenever tasks is non-empty, even if items is empty.
                if (!tasks.isEmpty()) {
                    f0.f_2.o(lazyListScope, "doneToggle", ComposableLambdaKt.composableLambdaInstance(1345121868, true,
                            new ComposableScreenContent(showDone, tasks, showDoneToggle, 3)), 2);
                    if (showDone) {
                        // Shows at most the first 20 entries of tasks in their stored order; a
                        // list of 5 shows all 5.
                        List doneTasks = kotlin.collections.CollectionsKt.take(tasks, 20);
                        SwitchLambda keyFn = new SwitchLambda(11);
                        NullLambda typeFn = NullLambda.INSTANCE;
                        compat.compose.LazyListCalls.items(lazyListScope, doneTasks.size(), new IndexedLambda(keyFn, doneTasks, 26), new IndexedLambda(typeFn, doneTasks, 27), ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                                new ListItemContent(doneTasks, now, onTaskToggle, 4)), 0);
                    }
                }
            }
        } else {
            // The shopping tab reads the same showDone state as the task tab, so flipping one
            // toggle also changes the other tab's view.
            boolean showDone2 = ((Boolean) folderState.getValue()).booleanValue();
            StateToggleAction showDoneToggle2 = new StateToggleAction(folderState, 2);
            StateSetters2 expandedSetter = new StateSetters2(filterState, 4);

            // Items without a price are left out of the totals only; they still appear in the
            // lists below.
            ArrayList pricedItems = new ArrayList();
            for (Object element : shopItems) {
                if (((ShoppingItem) element).price != null) {
                    pricedItems.add(element);
                }
            }

            // Groups priced items by currency in first-seen order, and a null currency forms its
            // own group.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Object element : pricedItems) {
                String key = ((ShoppingItem) element).currency;
                Object newList = linkedHashMap.get(key);
                if (newList == null) {
                    newList = new ArrayList();
                    linkedHashMap.put(key, newList);
                }
                ((List) newList).add(element);
            }
            // Sums prices per currency: for example, USD 5.0 and 2.0 plus EUR 3.0 give USD 7.0 and
            // EUR 3.0.
            LinkedHashMap linkedHashMap2 = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(linkedHashMap.size()));
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object key = entry.getKey();
                Iterator iterator = ((List) entry.getValue()).iterator();
                double d = 0.0;
                while (iterator.hasNext()) {
                    Double price = ((ShoppingItem) iterator.next()).price;
                    d += price != null ? price.doubleValue() : 0.0;
                }
                linkedHashMap2.put(key, Double.valueOf(d));
            }
            Iterable currencyTotals = linkedHashMap2.entrySet();
            ItemComparator mostExpensiveCurrency = new ItemComparator(26);
            // Takes the first entry after the totals are sorted with the nested comparator; the
            // result is null when no item has a price.
            Map.Entry currencyEntry = (Map.Entry) kotlin.collections.CollectionsKt.firstOrNull(kotlin.collections.CollectionsKt.sortedWith(currencyTotals, new SortComparator(mostExpensiveCurrency, 4)));

            // Items whose deadline is at most seven days away
            int count = 0;
            if (!shopItems.isEmpty()) {
                int sum2 = 0;
                for (ShoppingItem item : (ArrayList<ShoppingItem>) shopItems) {
                    ZonedDateTime deadline = TaskScreenKt.parseZonedDateTime(item.deadline);
                    // The day count runs between calendar dates, so past deadlines give negative
                    // values and are counted too. With today the 10th, the 17th gives 7 and
                    // counts, the 18th gives 8 and does not, and the 3rd gives -7 and counts.
                    // Unparsable deadlines are skipped, and count stays 0 for an empty list.
                    if (deadline != null && ChronoUnit.DAYS.between(now.toLocalDate(), deadline.toLocalDate()) <= 7L) {
                        sum2++;
                        if (sum2 < 0) {
                            z7.a_2.F0();
                            throw null;
                        }
                    }
                }
                count = sum2;
            }

            // The first day of now's month, for example the 1st when now falls on the 20th.
            LocalDate monthStart = now.toLocalDate().withDayOfMonth(1);

            ArrayList boughtThisMonth = new ArrayList();
            for (Object element : boughtItems) {
                String boughtAt = ((ShoppingItem) element).boughtAt;
                if (boughtAt != null) {
                    Object obj3 = null;
                    try {
                        Instant instant2 = Instant.parse(boughtAt);

                        // boughtAt is converted in the system default zone, which may differ from
                        // the zone of now used for monthStart.
                        obj3 = instant2.atZone(ZoneId.systemDefault()).toLocalDate();
                    } catch (Throwable th2) {
                        obj3 = kotlin.ResultKt.createFailure(th2);
                    }
                    if (obj3 instanceof kotlin.Result.Failure) {
                        obj3 = null;
                    }
                    LocalDate localDate = (LocalDate) obj3;
                    // Keeps purchases on or after the month's first day; a null or unparsable
                    // boughtAt drops the item.
                    if (localDate != null && !localDate.isBefore(monthStart)) {
                        boughtThisMonth.add(element);
                    }
                }
            }
            // The hero row gets the raw lists plus every derived value: this month's purchases,
            // the chosen currency entry, the full totals map and the due count.
            f0.f_2.o(lazyListScope, "shopHero", ComposableLambdaKt.composableLambdaInstance(596244722, true,
                    new ShoppingItemLambda(shopItems, boughtItems, boughtThisMonth, currencyEntry, linkedHashMap2, count, now)), 2);

            // The placeholder appears only when both lists are empty, so a tab with only bought
            // items still shows the want list and the toggle.
            if (shopItems.isEmpty() && boughtItems.isEmpty()) {
                ScreenLambdas.INSTANCE.getClass();
                f0.f_2.o(lazyListScope, "shopEmpty", ScreenLambdas.footerLambda, 2);
            } else {
                ItemComparator comparator = new ItemComparator(25);
                SortComparator sortedWithWants = new SortComparator(comparator, 2);
                // wantItems holds every shop item, priced or not, sorted through two wrapping
                // comparators; nothing is filtered out here.
                List wantItems = kotlin.collections.CollectionsKt.sortedWith(shopItems, new SortComparator(sortedWithWants, 3));

                // The header is skipped for an empty list, but the item block below is still
                // registered, with a count of zero.
                if (!wantItems.isEmpty()) {
                    f0.f_2.o(lazyListScope, "h-want", ComposableLambdaKt.composableLambdaInstance(-14059324, true,
                            new ScreenContentLambda5(wantItems, 2)), 2);
                }

                SwitchLambda listItemsExtension = new SwitchLambda(8);
                NullResultFunction typeFn = NullResultFunction.INSTANCE;
                // Each row receives now, the expanded-state setter and the item click callback;
                // keys and content types come from index-based lambdas over wantItems.
                compat.compose.LazyListCalls.items(lazyListScope, wantItems.size(), new IndexedLambda(listItemsExtension, wantItems, 22), new IndexedLambda(typeFn, wantItems, 23), ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                        new LazyItemRenderer(wantItems, now, expandedSetter, onShopItemClick, 2)), 0);

                if (!boughtItems.isEmpty()) {
                    f0.f_2.o(lazyListScope, "boughtToggle", ComposableLambdaKt.composableLambdaInstance(-716655163, true,
                            new ComposableScreenContent(showDone2, boughtItems, showDoneToggle2, 2)), 2);
                    // Unlike done tasks, bought items are listed in full when shown, with no
                    // 20-entry cap.
                    if (showDone2) {
                        SwitchLambda listItemsExtension2 = new SwitchLambda(9);
                        NullFunction1 typeFn2 = NullFunction1.INSTANCE;
                        compat.compose.LazyListCalls.items(lazyListScope, boughtItems.size(), new IndexedLambda(listItemsExtension2, boughtItems, 24), new IndexedLambda(typeFn2, boughtItems, 25), ComposableLambdaKt.composableLambdaInstance(-632812321, true,
                                new LazyItemContent3(1, boughtItems)), 0);
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
