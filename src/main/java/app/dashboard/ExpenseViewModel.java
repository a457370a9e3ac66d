/*
 * Holds the expense dashboard state and fills it from server JSON. The constructor seeds an empty
 * state for the current month and year, exposes it through a CallFlow and starts an
 * EventsCollectJob. parseSubscriptions and parseExpenses each parse a response body and write back
 * a copy of the current ExpenseUiState in which only their own fields change, so the two results
 * can arrive in either order. reload reads the month, year and page already in state and hands
 * them to ThreadLoadCoroutine, and also starts a RefreshTokenJob.
 */
package app.dashboard;

import androidx.glance.appwidget.protobuf.a0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;
import app.voice.flow.CallFlow;
import app.voice.flow.FlowFactory;
import app.json2.JsonAccess;
import app.ui.screens3.SortComparator;

import global.tar.greatsage.data.SageRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class ExpenseViewModel extends ViewModel {
    public String baseUrl;
    /**
     * Single source of the screen state; every parser reads it with getValue and writes a copied
     * ExpenseUiState back, so a change only lasts if it goes through a copy of the latest value.
     */
    public final L7.U_2 _uiState;
    /**
     * Read side built over _uiState, so it tracks the same value the parsers write.
     */
    public final CallFlow uiState;
    public final SageRepository repository;
    public String authToken;

    public ExpenseViewModel(SageRepository sageRepository) {
        super();
        this.repository = sageRepository;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Calendar field 2 is MONTH, which is zero-based, hence the +1: January gives 1. Field 1
        // is YEAR.
        int month = Calendar.getInstance().get(2) + 1;
        int year = Calendar.getInstance().get(1);
        // The state starts with no data, zero totals, page 0 and a page count of 1, which is also
        // the smallest page count parseExpenses ever writes.
        this._uiState = FlowFactory.create(new ExpenseUiState(emptyList, 0.0d, 0, emptyList, emptyList, emptyList, null, emptyList, emptyList, emptyList, null, month, year, 0, 1, false, null));
        this.uiState = new CallFlow(this._uiState);
        this.baseUrl = "https://api.backend.example";
        this.authToken = "";
        // Created once per model and tied to its view model scope.
        I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new EventsCollectJob(this, null), 3);
    }

    /**
     * Static helper that receives the model explicitly; it turns a subscriptions body into
     * RecurringItem rows plus optional RecurringTotals and stores only those two.
     */
    public static final void parseSubscriptions(ExpenseViewModel expenseViewModel, String body) {
        // A malformed payload leaves the state unchanged.
        try {
            JsonObject json = JsonAccess.asObject(kotlinx.serialization.json.Json.Default.parseToJsonElement(body));
            JsonElement rawItems = json.get("items");
            List items;
            if (rawItems != null) {
                JsonArray itemArray = JsonAccess.asArray(rawItems);
                // Pre-sizes the list from the array length, or 10 if the size cannot be read.
                ArrayList itemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemArray, 10));
                items = itemList;
                for (JsonElement element : (List<JsonElement>) itemArray) {
                    JsonObject item = JsonAccess.asObject(element);
                    // Missing values fall back instead of failing: id, name and next_due_at to
                    // empty text, amount, usd_amount and days_until_due to 0, currency to USD and
                    // recurrence to monthly; category alone stays nullable.
                    String id = a0_2.d0(item.get("id"));
                    String idOrEmpty = id == null ? "" : id;
                    String name = a0_2.d0(item.get("name"));
                    String nameOrEmpty = name == null ? "" : name;
                    Double amount = a0_2.b0(item.get("amount"));
                    double amountValue = amount != null ? amount.doubleValue() : 0.0;
                    String currency = a0_2.d0(item.get("currency"));
                    if (currency == null) {
                        currency = "USD";
                    }
                    Double usdAmount = a0_2.b0(item.get("usd_amount"));
                    double usdAmountValue = usdAmount != null ? usdAmount.doubleValue() : 0.0;
                    String recurrence = a0_2.d0(item.get("recurrence"));
                    if (recurrence == null) {
                        recurrence = "monthly";
                    }
                    String nextDue = a0_2.d0(item.get("next_due_at"));
                    String nextDueOrEmpty = nextDue == null ? "" : nextDue;
                    Integer daysUntilDue = a0_2.c0(item.get("days_until_due"));
                    int days = daysUntilDue != null ? daysUntilDue.intValue() : 0;
                    String logo = a0_2.d0(item.get("logo_url"));
                    // A blank logo or the literal text null becomes null, so the row holds either
                    // a usable string or nothing.
                    String logoUrl = logo != null && !StringsKt.isBlank(logo) && !logo.equals("null") ? logo : null;
                    String category = a0_2.d0(item.get("category"));
                    JsonElement rawActive = item.get("active");
                    String activeText;
                    boolean active;
                    // An absent active flag means true. When present, Boolean.parseBoolean accepts
                    // only true in any letter case: "yes" or "1" give false, and a JSON null,
                    // whose content is the text null, also gives false.
                    if (rawActive != null && (activeText = JsonAccess.asPrimitive(rawActive).getContent()) != null) {
                        active = Boolean.parseBoolean(activeText);
                    } else {
                        active = true;
                    }
                    itemList.add(new RecurringItem(idOrEmpty, nameOrEmpty, amountValue, currency, usdAmountValue, recurrence, nextDueOrEmpty, days, category, active, logoUrl));
                }
            } else {
                items = EmptyList.INSTANCE;
            }
            // Without a totals object the state gets null totals rather than zeros.
            JsonElement rawTotals = json.get("totals");
            JsonObject totals;
            if (rawTotals != null) {
                totals = JsonAccess.asObject(rawTotals);
            } else {
                totals = null;
            }
            RecurringTotals subscriptionTotals;
            if (totals != null) {
                Double monthly = a0_2.b0(totals.get("monthly_usd"));
                double monthlyValue = monthly != null ? monthly.doubleValue() : 0.0;
                Double yearly = a0_2.b0(totals.get("yearly_usd"));
                double yearlyValue = yearly != null ? yearly.doubleValue() : 0.0;
                JsonElement rawPerCurrency = totals.get("per_currency");
                Set set;
                Map perCurrency;
                // Each per_currency value is read as text and parsed as a double; text that is not
                // a number, such as "n/a", is stored as 0.0. The LinkedHashMap keeps the keys in
                // the order the server sent them.
                if (rawPerCurrency != null && (set = JsonAccess.asObject(rawPerCurrency).entrySet()) != null) {
                    Iterable entries = set;
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    // Capacity comes from the entry count but never drops below 16.
                    int initialCapacity = capacity < 16 ? 16 : capacity;
                    perCurrency = new LinkedHashMap<>(initialCapacity);
                    for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                        String key = (String) entry.getKey();
                        Double perCurrencyAmount = StringsKt.toDoubleOrNull(JsonAccess.asPrimitive((JsonElement) entry.getValue()).getContent());
                        perCurrency.put(key, perCurrencyAmount != null ? perCurrencyAmount.doubleValue() : 0.0);
                    }
                } else {
                    perCurrency = MapsKt.emptyMap();
                }
                subscriptionTotals = new RecurringTotals(monthlyValue, yearlyValue, perCurrency);
            } else {
                subscriptionTotals = null;
            }
            // The latest state is read right before copying, so other fields written meanwhile are
            // carried over.
            L7.U_2 state = expenseViewModel._uiState;
            // The mask keeps every field except the subscription items and totals.
            ExpenseUiState updated = ExpenseUiState.copy((ExpenseUiState) state.getValue(), null, 0.0, 0, null, null, null, null, null, null, items, subscriptionTotals, 0, 0, 0,
                    0, false, null, 129535);
            state.k(null, updated);
        } catch (Exception e) {}
    }

    /**
     * Turns an expenses body, and optionally a budgets body, into every expense-page field and
     * writes them in one copy. Only the budgets body is guarded: malformed main JSON, or an
     * expenses value that is not an array of objects, throws to the caller before anything is
     * written, so state stays as it was.
     */
    public static final void parseExpenses(ExpenseViewModel expenseViewModel, String body, String budgetsBody, int month, int year, int page) {
        JsonObject json = JsonAccess.asObject(kotlinx.serialization.json.Json.Default.parseToJsonElement(body));
        JsonElement rawExpenses = json.get("expenses");
        // One shared empty list serves as the default for every absent collection below.
        EmptyList emptyList = EmptyList.INSTANCE;
        List expenses;
        if (rawExpenses != null) {
            JsonArray expenseArray = JsonAccess.asArray(rawExpenses);
            ArrayList expenseList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(expenseArray, 10));
            for (JsonElement element : (List<JsonElement>) expenseArray) {
                JsonObject expense = JsonAccess.asObject(element);
                String id = a0_2.d0(expense.get("id"));
                String idOrEmpty = id == null ? "" : id;
                Double amount = a0_2.b0(expense.get("amount"));
                double amountValue = amount != null ? amount.doubleValue() : 0.0;
                String currency = a0_2.d0(expense.get("currency"));
                // Defaults for each expense: currency USD, category other, and empty text for id,
                // description, notes and date; amounts fall back to 0.
                String currencyOrDefault = currency == null ? "USD" : currency;
                Double usdAmount = a0_2.b0(expense.get("usdAmount"));
                double usdAmountValue = usdAmount != null ? usdAmount.doubleValue() : 0.0;
                String category = a0_2.d0(expense.get("category"));
                String categoryOrDefault = category == null ? "other" : category;
                String description = a0_2.d0(expense.get("description"));
                String descriptionOrEmpty = description == null ? "" : description;
                String notes = a0_2.d0(expense.get("notes"));
                String notesOrEmpty = notes == null ? "" : notes;
                String receipt = a0_2.d0(expense.get("receiptUrl"));
                // Only a blank receipt becomes null here, while the logo below is also dropped
                // when it is the literal text null.
                String receiptUrl = receipt != null && !StringsKt.isBlank(receipt) ? receipt : null;
                String logo = a0_2.d0(expense.get("logoUrl"));
                String logoUrl = logo != null && !StringsKt.isBlank(logo) && !logo.equals("null") ? logo : null;
                String date = a0_2.d0(expense.get("date"));
                String dateOrEmpty = date == null ? "" : date;
                // Synced only when the value is exactly the string true; "TRUE" or "1" count as
                // not synced.
                boolean synced = kotlin.jvm.internal.Intrinsics.areEqual(a0_2.d0(expense.get("icarusSynced")), "true");
                expenseList.add(new ExpenseItem(idOrEmpty, amountValue, currencyOrDefault, usdAmountValue, categoryOrDefault, descriptionOrEmpty, notesOrEmpty, receiptUrl, logoUrl, dateOrEmpty, synced));
            }
            expenses = expenseList;
        } else {
            expenses = emptyList;
        }
        // An absent total counts as 0, which yields one page below.
        Integer totalCount = a0_2.c0(json.get("total"));
        int total;
        if (totalCount != null) {
            total = totalCount;
        } else {
            total = 0;
        }
        JsonElement rawSummary = json.get("summary");
        JsonObject summary;
        // An explicit JSON null summary is treated like a missing one, so totalUsd and count
        // become 0 and the day, category and currency lists end up empty.
        if (rawSummary != null && !(rawSummary instanceof JsonNull)) {
            summary = JsonAccess.asObject(rawSummary);
        } else {
            summary = null;
        }
        Double totalUsd = a0_2.b0(summary != null ? summary.get("totalUsd") : null);
        double totalUsdValue = totalUsd != null ? totalUsd.doubleValue() : 0.0;
        Integer summaryCountValue = a0_2.c0(summary != null ? summary.get("count") : null);
        int summaryCount = summaryCountValue != null ? summaryCountValue.intValue() : 0;
        JsonElement rawByDay;
        if (summary != null) {
            rawByDay = summary.get("byDay");
        } else {
            rawByDay = null;
        }
        JsonArray byDayArray;
        // A byDay value that is not an array gives an empty list instead of an error.
        if (rawByDay instanceof JsonArray) {
            byDayArray = (JsonArray) rawByDay;
        } else {
            byDayArray = null;
        }
        ArrayList dayList;
        if (byDayArray != null) {
            dayList = new ArrayList<>();
            for (JsonElement dayElement : (List<JsonElement>) byDayArray) {
                JsonObject day;
                // Entries that are not objects, or lack a date, are dropped rather than defaulted;
                // kept entries default to category other and 0 USD.
                if (dayElement instanceof JsonObject) {
                    day = (JsonObject) dayElement;
                } else {
                    day = null;
                }
                DaySpend daySpend;
                JsonElement rawDate;
                String dayDate;
                if (day != null && (rawDate = day.get("date")) != null
                        && (dayDate = JsonAccess.asPrimitive(rawDate).getContent()) != null) {
                    JsonElement rawCategory = day.get("category");
                    String dayCategory;
                    if (rawCategory == null || (dayCategory = JsonAccess.asPrimitive(rawCategory).getContent()) == null) {
                        dayCategory = "other";
                    }
                    Double dayUsd = a0_2.b0(day.get("usd"));
                    double dayUsdValue = dayUsd != null ? dayUsd.doubleValue() : 0.0;
                    daySpend = new DaySpend(dayUsdValue, dayDate, dayCategory);
                } else {
                    daySpend = null;
                }
                if (daySpend != null) {
                    dayList.add(daySpend);
                }
            }
        } else {
            dayList = null;
        }
        List days = dayList == null ? emptyList : dayList;
        JsonElement rawByCategory;
        if (summary != null) {
            rawByCategory = summary.get("byCategory");
        } else {
            rawByCategory = null;
        }
        List categories;
        // Each byCategory value must be an object or the parse throws; missing usd or count become
        // 0. The map key becomes the category name.
        if (rawByCategory != null && !(rawByCategory instanceof JsonNull)) {
            Iterable categoryEntries = JsonAccess.asObject(rawByCategory).entrySet();
            ArrayList categoryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryEntries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) categoryEntries) {
                String key = (String) entry.getKey();
                JsonObject categoryJson = JsonAccess.asObject((JsonElement) entry.getValue());
                Double categoryUsd = a0_2.b0(categoryJson.get("usd"));
                double categoryUsdValue;
                if (categoryUsd != null) {
                    categoryUsdValue = categoryUsd;
                } else {
                    categoryUsdValue = 0.0;
                }
                Integer categoryCount = a0_2.c0(categoryJson.get("count"));
                int categoryCountValue = categoryCount != null ? categoryCount.intValue() : 0;
                categoryList.add(new CategoryBreakdown(key, categoryUsdValue, categoryCountValue));
            }
            // sortedWith returns a new list ordered by this SortComparator; the unsorted list is
            // discarded.
            categories = CollectionsKt.sortedWith(categoryList, new SortComparator(23));
        } else {
            categories = emptyList;
        }
        JsonElement rawByCurrency;
        if (summary != null) {
            rawByCurrency = summary.get("byCurrency");
        } else {
            rawByCurrency = null;
        }
        List currencies;
        // Same shape as byCategory, with an extra amount in the original currency next to the USD
        // figure.
        if (rawByCurrency != null && !(rawByCurrency instanceof JsonNull)) {
            Iterable currencyEntries = JsonAccess.asObject(rawByCurrency).entrySet();
            ArrayList currencyList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currencyEntries, 10));
            for (Map.Entry entry : (Iterable<Map.Entry>) currencyEntries) {
                String key = (String) entry.getKey();
                JsonObject currencyJson = JsonAccess.asObject((JsonElement) entry.getValue());
                Double currencyAmount = a0_2.b0(currencyJson.get("amount"));
                double currencyAmountValue = currencyAmount != null ? currencyAmount.doubleValue() : 0.0;
                Double currencyUsd = a0_2.b0(currencyJson.get("usd"));
                double currencyUsdValue = currencyUsd != null ? currencyUsd.doubleValue() : 0.0;
                Integer currencyCount = a0_2.c0(currencyJson.get("count"));
                int currencyCountValue = currencyCount != null ? currencyCount.intValue() : 0;
                currencyList.add(new CurrencyBreakdown(key, currencyAmountValue, currencyUsdValue, currencyCountValue));
            }
            currencies = CollectionsKt.sortedWith(currencyList, new SortComparator(24));
        } else {
            currencies = emptyList;
        }
        JsonElement rawBudget = json.get("budget");
        JsonObject budgetJson;
        // A null or absent budget leaves the current budget as null.
        if (rawBudget != null && !(rawBudget instanceof JsonNull)) {
            budgetJson = JsonAccess.asObject(rawBudget);
        } else {
            budgetJson = null;
        }
        ExpenseBudget expenseBudget;
        if (budgetJson != null) {
            Double budgetAmount = a0_2.b0(budgetJson.get("amount"));
            double budgetAmountValue = budgetAmount != null ? budgetAmount.doubleValue() : 0.0;
            String budgetCurrency = a0_2.d0(budgetJson.get("currency"));
            String budgetCurrencyOrDefault = budgetCurrency == null ? "USD" : budgetCurrency;
            Double budgetUsd = a0_2.b0(budgetJson.get("usdAmount"));
            double budgetUsdValue = budgetUsd != null ? budgetUsd.doubleValue() : 0.0;
            // remaining, spent and percentUsed stay nullable so a missing value is not confused
            // with 0; the month and year slots are null for the current budget.
            Double remaining = a0_2.b0(budgetJson.get("remaining"));
            Double spent = a0_2.b0(budgetJson.get("spent"));
            String period = a0_2.d0(budgetJson.get("period"));
            String periodOrDefault = period == null ? "monthly" : period;
            boolean recurring = kotlin.jvm.internal.Intrinsics.areEqual(a0_2.d0(budgetJson.get("recurring")),
                    "true");
            Integer percentUsed = a0_2.c0(budgetJson.get("percentUsed"));
            expenseBudget = new ExpenseBudget(budgetAmountValue, budgetCurrencyOrDefault, budgetUsdValue, remaining, spent, periodOrDefault, recurring, percentUsed, null, null);
        } else {
            expenseBudget = null;
        }
        JsonElement rawTrend = json.get("monthlyTrend");
        List trend;
        // Missing year or month in a trend point becomes 0 rather than dropping the point.
        if (rawTrend != null && !(rawTrend instanceof JsonNull)) {
            JsonArray trendArray = JsonAccess.asArray(rawTrend);
            ArrayList trendList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trendArray, 10));
            for (JsonElement trendElement : (List<JsonElement>) trendArray) {
                JsonObject trendJson = JsonAccess.asObject(trendElement);
                Integer trendYear = a0_2.c0(trendJson.get("year"));
                int trendYearValue = trendYear != null ? trendYear.intValue() : 0;
                Integer trendMonth = a0_2.c0(trendJson.get("month"));
                int trendMonthValue = trendMonth != null ? trendMonth.intValue() : 0;
                Double trendTotal = a0_2.b0(trendJson.get("totalUsd"));
                double trendTotalValue = trendTotal != null ? trendTotal.doubleValue() : 0.0;
                Integer trendCount = a0_2.c0(trendJson.get("count"));
                int trendCountValue = trendCount != null ? trendCount.intValue() : 0;
                trendList.add(new MonthlySpend(trendTotalValue, trendYearValue, trendMonthValue, trendCountValue));
            }
            trend = trendList;
        } else {
            trend = emptyList;
        }
        L7.U_2 state = expenseViewModel._uiState;
        List budgets;
        // A null budgetsBody keeps the budget history already in state. A body that fails to parse
        // or has the wrong shape gives an empty history but does not abort the expense update.
        if (budgetsBody != null) {
            try {
                JsonElement rawBudgets = JsonAccess.asObject(kotlinx.serialization.json.Json.Default.parseToJsonElement(budgetsBody))
                        .get("budgets");
                if (rawBudgets != null) {
                    JsonArray budgetArray = JsonAccess.asArray(rawBudgets);
                    ArrayList budgetList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(budgetArray, 10));
                    for (JsonElement budgetElement : (List<JsonElement>) budgetArray) {
                        JsonObject budgetItem = JsonAccess.asObject(budgetElement);
                        Double itemAmount = a0_2.b0(budgetItem.get("amount"));
                        double itemAmountValue = itemAmount != null ? itemAmount.doubleValue() : 0.0;
                        String itemCurrency = a0_2.d0(budgetItem.get("currency"));
                        String itemCurrencyOrDefault = itemCurrency == null ? "USD" : itemCurrency;
                        Double itemUsd = a0_2.b0(budgetItem.get("usdAmount"));
                        double itemUsdValue = itemUsd != null ? itemUsd.doubleValue() : 0.0;
                        String itemPeriod = a0_2.d0(budgetItem.get("period"));
                        String itemPeriodOrDefault = itemPeriod == null ? "monthly" : itemPeriod;
                        boolean itemRecurring = kotlin.jvm.internal.Intrinsics.areEqual(a0_2.d0(budgetItem.get("recurring")),
                                "true");
                        Integer budgetMonth = a0_2.c0(budgetItem.get("month"));
                        Integer budgetYear = a0_2.c0(budgetItem.get("year"));
                        // History entries carry month and year but no remaining, spent or
                        // percentUsed.
                        budgetList.add(new ExpenseBudget(itemAmountValue, itemCurrencyOrDefault, itemUsdValue, null, null, itemPeriodOrDefault, itemRecurring, null, budgetMonth, budgetYear));
                    }
                    budgets = budgetList;
                } else {
                    budgets = emptyList;
                }
            } catch (Exception e) {
                budgets = emptyList;
            }
        } else {
            budgets = ((ExpenseUiState) state.getValue()).budgetHistory;
        }
        // Fetched again just before the write so the copy starts from the latest state.
        ExpenseUiState value = (ExpenseUiState) state.getValue();
        // 20 expenses per page, rounded up; at least one page.
        int pageCount;
        if (total == 0) {
            pageCount = 1;
        } else {
            // Worked numbers: total 41 becomes 60 and 60 / 20 = 3 pages; 40 gives 59 / 20 = 2; 1
            // gives 20 / 20 = 1. total is not used after this, so overwriting it is harmless.
            total += 19;
            pageCount = total / 20;
        }
        // month, year and page come from the call's arguments, not the JSON, so the state records
        // which request these rows belong to.
        state.k(null,
                ExpenseUiState.copy(value, expenses, totalUsdValue, summaryCount, categories, days, currencies, expenseBudget, budgets, trend, null, null, month, year, page, pageCount, false,
                null, 1536));
    }

    /**
     * Reloads whatever page is in state right now: month, year and page are read from _uiState at
     * call time and passed to ThreadLoadCoroutine, and a RefreshTokenJob for this model is started
     * next, both on the view model scope.
     */
    public final void reload(boolean ignored) {
        int i = ((ExpenseUiState) this._uiState.getValue()).month;
        int i2 = ((ExpenseUiState) this._uiState.getValue()).year;
        int i3 = ((ExpenseUiState) this._uiState.getValue()).page;
        I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new ThreadLoadCoroutine(this, i, i2, i3, null), 3);
        I7.C_2.u(ViewModelKt.getViewModelScope(this), null, null, new RefreshTokenJob(this, null), 3);
    }
}
