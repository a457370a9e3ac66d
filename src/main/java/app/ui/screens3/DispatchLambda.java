/*
 * Routes two-argument callbacks from several screens to the view models, clients and helpers held
 * in target; kind picks the branch, and with it the types of both arguments and of target. Most
 * branches check their arguments for null and forward them. Some do the work inline: case 4
 * rebuilds the shopping list, case 6 builds an image URL, case 7 is one fold step over coroutine
 * context elements that checks where a flow emission comes from, and the last two test whether a
 * point lies in a vertical band. Any throwable leaves invoke unchanged through rethrow.
 */
package app.ui.screens3;

import global.tar.greatsage.data.code.CodePermission;
import global.tar.greatsage.data.code.SageCode;

import app.dashboard.DashboardViewModel;
import app.dashboard.DashboardViewModel2;
import app.dashboard.IntegrationViewModel2;
import app.dashboard.PurchaseLogJob;
import app.dashboard.SessionStartCoroutine;
import app.dashboard.ShoppingItem;
import app.dashboard.SystemViewModel;
import app.dashboard.TaskUiState;
import app.dashboard.TaskViewModel;
import app.dashboard.WeatherFetchJob;
import app.dialog.Branch;
import app.dialog.SkyRenderer;
import app.reader.ReaderState;
import app.ui.forge.ForgeRun;
import app.ui.forge.QuestApiClient;

import java.net.URLEncoder;
import java.time.Instant;
import java.util.ArrayList;

/** Two-argument callback shared by several screens; {@code kind} picks what it does. */
public final class DispatchLambda implements kotlin.jvm.functions.Function2 {
    /** 0 = approve a response, 1 = fetch weather, 2 = start a session, 3 = forward to another callback,
     *  4 = mark a shopping item bought, 5 = reply to a code permission, 6 = build a forge image URL,
     *  7 = check a flow emission's context element, 8 = ask, 9 = load a quest, 10 and any other = range checks. */
    public final int kind;

    /**
     * The type of target is set by kind and ranges from view models to a String or a
     * SafeCollector; a mismatch shows up as ClassCastException inside invoke.
     */
    public final Object target;

    public DispatchLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The try lets a checked exception, such as the one URLEncoder.encode declares in case 6,
        // escape from a Function2 that declares none.
        try {
            switch (this.kind) {
                case 0:
                    String id = (String) obj;
                    String text = (String) obj2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                    ((IntegrationViewModel2) this.target).approveResponse(id, text);
                    return kotlin.Unit.INSTANCE;
                case 1:
                    String city = (String) obj;
                    String zone = (String) obj2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(city, "city");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zone, "zone");
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) this.target;
                    dashboardViewModel.getClass();
                    // The WeatherFetchJob constructor takes the zone before the city, the reverse
                    // of the callback's argument order.
                    I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(dashboardViewModel), null, null, new WeatherFetchJob(dashboardViewModel, zone, city, false, null), 3);
                    return kotlin.Unit.INSTANCE;
                case 2:
                    String text2 = (String) obj;
                    boolean booleanValue = ((Boolean) obj2).booleanValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text2, "key");
                    DashboardViewModel2 dashboardViewModel2 = (DashboardViewModel2) this.target;
                    // A null view model makes this branch do nothing, though the key is still
                    // checked first.
                    if (dashboardViewModel2 != null) {
                        I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(dashboardViewModel2), null, null, new SessionStartCoroutine(dashboardViewModel2, text2, booleanValue, null), 3);
                    }
                    return kotlin.Unit.INSTANCE;
                case 3:
                    Integer index = (Integer) obj;
                    // Unboxing both Integers rejects null; the boxed values are then forwarded
                    // unchanged.
                    index.intValue();
                    Integer start = (Integer) obj2;
                    start.intValue();
                    ((kotlin.jvm.functions.Function2) this.target).invoke(index, start);
                    return kotlin.Unit.INSTANCE;
                case 4:
                    ShoppingItem item = (ShoppingItem) obj;
                    Double value = (Double) obj2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                    TaskViewModel taskViewModel = (TaskViewModel) this.target;
                    taskViewModel.getClass();
                    L7.U_2 flow = taskViewModel.stateFlow;
                    TaskUiState value2 = (TaskUiState) flow.getValue();
                    Iterable iterable = ((TaskUiState) flow.getValue()).shopping;
                    // Sized to the list's size when it is a Collection, otherwise to 10.
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Object entry : iterable) {
                        ShoppingItem shoppingItem = (ShoppingItem) entry;
                        // Every entry whose id matches is replaced, so all duplicates of that id
                        // are marked. Other entries keep their object and their position.
                        if (shoppingItem.id.equals(item.id)) {
                            // The recorded amount falls back to the item's price when no value was
                            // given; for example, a null value with price 4.99 records 4.99.
                            Double amount = value == null ? shoppingItem.price : value;
                            // Instant.toString gives the current UTC time in ISO-8601 form, which
                            // is stored as the purchase timestamp.
                            String instant = Instant.now().toString();
                            String itemId = shoppingItem.id;
                            String itemTitle = shoppingItem.title;
                            String currency = shoppingItem.currency;
                            String category = shoppingItem.category;
                            String priority = shoppingItem.priority;
                            String note = shoppingItem.note;
                            String deadline = shoppingItem.deadline;
                            Double price = shoppingItem.price;
                            String url = shoppingItem.url;
                            String logo = shoppingItem.logo;
                            // Copies every field unchanged except status, which becomes bought;
                            // the new timestamp and amount are added.
                            shoppingItem = new ShoppingItem(itemId, itemTitle, price, currency, url, note, category, priority, deadline, "bought", logo, instant, amount);
                        }
                        arrayList.add(shoppingItem);
                    }
                    // The new list replaces shopping in a copy of the state read before the loop,
                    // and it is written through flow.k before PurchaseLogJob is created.
                    flow.k(null, TaskUiState.copy(value2, null, arrayList, false, null, false, null, 61));
                    // A value of 12.5 gives the body {"amount":12.5}; a null value gives {}.
                    String json = value != null ? "{\"amount\":" + value.doubleValue() + "}" : "{}";
                    I7.C_2.u(androidx.lifecycle.ViewModelKt.getViewModelScope(taskViewModel), null, null, new PurchaseLogJob(value, item, taskViewModel, json, null), 3);
                    return kotlin.Unit.INSTANCE;
                case 5:
                    CodePermission pp = (CodePermission) obj;
                    String r = (String) obj2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pp, "pp");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(r, "r");
                    // Here the target is a String, passed as the first argument of reply, ahead of
                    // the permission and the reply text.
                    SageCode.INSTANCE.reply((String) this.target, pp, r);
                    return kotlin.Unit.INSTANCE;
                case 6:
                    ForgeRun forgeRun = (ForgeRun) obj;
                    int n = ((Integer) obj2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgeRun, "r");
                    QuestApiClient questApiClient = (QuestApiClient) this.target;
                    String imageUrl = null;
                    // With no client the branch returns an empty string rather than null.
                    if (questApiClient != null) {
                        long questId = questApiClient.questRef.id;
                        String runTimestamp = forgeRun.timestamp;
                        // Form encoding escapes characters such as the colon, so 10:30 becomes
                        // 10%3A30 and can be the last query value.
                        String encoded = URLEncoder.encode(runTimestamp, "UTF-8");
                        StringBuilder sb = new StringBuilder();
                        sb.append(questApiClient.baseUrl);
                        sb.append("/system/forge/image?id=");
                        sb.append(questId);
                        sb.append("&src=");
                        A4.c_2.s(n, forgeRun.source, "&n=", "&at=", sb);
                        sb.append(encoded);
                        imageUrl = sb.toString();
                    }
                    return imageUrl == null ? "" : imageUrl;
                case 7:
                    // intValue is the count carried through the fold. element is one entry of the
                    // emission's context, compared with the entry under the same key in the
                    // collector's context.
                    int intValue = ((Number) obj).intValue();
                    kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj2;
                    kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                    kotlin.coroutines.CoroutineContext.Element element2 = ((kotlinx.coroutines.flow.internal.SafeCollector) this.target).collectContext.get(key);
                    if (key == kotlinx.coroutines.Job.Key) {
                        kotlinx.coroutines.Job expectedJob = (kotlinx.coroutines.Job) element2;
                        kotlinx.coroutines.Job emittingJob = (kotlinx.coroutines.Job) element;
                        // Walk up through scope coroutines until the expected job or another job is reached.
                        while (true) {
                            kotlinx.coroutines.Job parentJob = null;
                            if (emittingJob == null) {
                                emittingJob = null;
                                break;
                            }
                            if (emittingJob == expectedJob || !(emittingJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                                break;
                            }
                            kotlinx.coroutines.internal.ScopeCoroutine scopeCoroutine = (kotlinx.coroutines.internal.ScopeCoroutine) emittingJob;
                            kotlinx.coroutines.ChildHandle job = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                            // A missing parent handle makes the next job null, and the walk ends
                            // at the top of the loop.
                            if (job != null) {
                                parentJob = job.getParent();
                            }
                            emittingJob = parentJob;
                        }
                        // An emission from a ScopeCoroutine whose parent is the collector's job
                        // passes. One from a separately launched job stops at that job and throws.
                        // Two null jobs compare equal and also pass.
                        if (emittingJob != expectedJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emittingJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                        }
                        // For the Job key, the count goes up by one only when the collector's
                        // context holds a job.
                        if (expectedJob != null) {
                            intValue++;
                        }
                        return Integer.valueOf(intValue);
                    }
                    // Any other key adds one when both contexts hold the identical element;
                    // otherwise Integer.MIN_VALUE replaces the count.
                    return Integer.valueOf(element != element2 ? Integer.MIN_VALUE : intValue + 1);
                case 8:
                    String message = (String) obj;
                    String say = (String) obj2;
                    // Only the message is checked; say may be null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "m");
                    ((ReaderState) this.target).ask(message, say);
                    return kotlin.Unit.INSTANCE;
                case 9:
                    long questId2 = ((Long) obj).longValue();
                    String title = (String) obj2;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "text");
                    ((SystemViewModel) this.target).loadQuest(questId2, title);
                    return kotlin.Unit.INSTANCE;
                case 10:
                    int col = ((Integer) obj).intValue();
                    int y = ((Integer) obj2).intValue();
                    SkyRenderer skyRenderer = (SkyRenderer) this.target;
                    double firstBar = skyRenderer.ridgeHeight(col);
                    double secondBar = skyRenderer.terrainHeight(col);
                    // True when the ridge height is defined, y is more than 2 above it and y is at
                    // most the terrain height. With ridge 10 and terrain 20, y from 13 to 20
                    // passes and 12 fails. A NaN terrain height also gives false.
                    return Boolean.valueOf(!Double.isNaN(firstBar) && y > firstBar + 2 && y <= secondBar);
                // Handles kind 11 and any value outside 0 to 10.
                default:
                    int col2 = ((Integer) obj).intValue();
                    int y2 = ((Integer) obj2).intValue();
                    Branch branch = (Branch) this.target;
                    double currentLevel = branch.edgeAt(col2);
                    double branchTip = branch.heightAt(col2);
                    // The same test with a margin of 7: with edge 5 and tip 15, y from 13 to 15
                    // passes and 12 fails.
                    return Boolean.valueOf(!Double.isNaN(currentLevel) && y2 > currentLevel + 7 && y2 <= branchTip);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
