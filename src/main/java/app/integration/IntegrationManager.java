/*
 * Keeps integration state shared across the process: a list of pending suggested replies capped at
 * 20, oldest dropped, and an activity log kept newest first and capped at 100. Each list lives in
 * a state field with a matching wrapper field. The add and remove methods read the current list,
 * derive the next one and hand it back to the state field. settingsFlow is the same object
 * IntegrationPreferences builds. The providers create the manager and store it in instance.
 */
package app.integration;

import L7.D_2;
import L7.I_2;
import L7.J_2;
import L7.U_2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public final class IntegrationManager {
    /**
     * Volatile, so a thread that reads it outside a provider's lock sees either null or a fully
     * built manager.
     */
    public static volatile IntegrationManager instance;
    public static final IntegrationManagerProvider Companion = new IntegrationManagerProvider();
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final IntegrationPreferences preferences;
    public final I_2 pendingChannel;
    public final L7.C_2 pendingFlowWrapper;
    public final U_2 pendingState;
    public final D_2 pendingFlow;
    public final U_2 activityState;
    public final D_2 activityFlow;
    public final ArrayList buffer;
    public final D_2 settingsFlow;

    /**
     * Removes every pending response whose id matches. An unknown id leaves the same entries, in a
     * new list.
     */
    public static final void removePendingResponse(IntegrationManager manager, String id) {
        U_2 state = manager.pendingState;
        Iterable iterable = (Iterable) state.getValue();
        ArrayList remaining = new ArrayList();
        for (Object item : iterable) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((PendingResponse) item).id, id)) {
                remaining.add(item);
            }
        }
        state.k(null, remaining);
    }

    public final void addPendingResponse(NotificationEvent event, String suggestedResponse, String importance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(suggestedResponse, "suggestedResponse");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(importance, "importance");
        String id = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        // Each pending response gets a fresh random UUID and the current wall-clock time in
        // milliseconds. Its status starts as PENDING in the PendingResponse constructor.
        PendingResponse pendingResponse = new PendingResponse(id, event, suggestedResponse, System.currentTimeMillis(), importance);
        U_2 state = this.pendingState;
        ArrayList list = j7.q_2.S1((Collection) state.getValue());
        // Keep at most 20 pending responses, dropping the oldest
        while (list.size() >= 20) {
            // Example: with 20 entries the loop removes index 0, leaving 19, and the append brings
            // the list back to 20. New entries go at the end, so index 0 is always the oldest.
            list.remove(0);
        }
        list.add(pendingResponse);
        state.k(null, list);
        Log.d("IntegrationManager", "Added pending response: " + pendingResponse.id);
    }

    /**
     * Adds an activity entry at the front, keeping the newest 100.
     */
    public final void addActivityEntry(ActivityEntry entry) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "entry");
        U_2 state = this.activityState;
        ArrayList list = j7.q_2.S1((Collection) state.getValue());
        list.add(0, entry);
        // Example: at 100 entries the insert makes 101, and subList(0, 100) drops the last, oldest
        // entry.
        if (list.size() > 100) {
            state.k(null, new ArrayList(list.subList(0, 100)));
        } else {
            state.k(null, list);
        }
        Log.d("IntegrationManager", "Activity logged: " + entry.action + " - " + entry.sender + " (" + entry.importance + ")");
    }

    /**
     * Opens the SEND screen of packageName with the text already filled in. Returns false when
     * startActivity throws, for example when that app has no matching activity.
     */
    public final boolean openAppWithReply(String text, String packageName) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        intent.setPackage(packageName);
        intent.addFlags(268435456);
        try {
            this.context.startActivity(intent);
            Log.d("IntegrationManager", "Opened " + packageName + " with reply");
            return true;
        } catch (Exception e) {
            Log.e("IntegrationManager", "Failed to open ".concat(packageName), e);
            return false;
        }
    }

    public IntegrationManager(Context context) {
        this.context = context;
        // SupervisorJob lets one child coroutine fail without cancelling the others, and
        // Dispatchers.Main runs them on the main thread.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getMain()));
        this.preferences = new IntegrationPreferences(context);
        I_2 sharedFlow = J_2.a(0, 50, null, 5);
        this.pendingChannel = sharedFlow;
        this.pendingFlowWrapper = new L7.C_2(sharedFlow);
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        U_2 pendingStateFlow = J_2.b(emptyList);
        this.pendingState = pendingStateFlow;
        this.pendingFlow = new D_2(pendingStateFlow);
        U_2 activityStateFlow = J_2.b(emptyList);
        this.activityState = activityStateFlow;
        this.activityFlow = new D_2(activityStateFlow);
        this.buffer = new ArrayList();
        this.settingsFlow = this.preferences.settingsFlow;
    }
}
