/*
 * Coroutine body that counts the pending daily quests in the current UI state and updates the
 * scheduler's daily-done flag. When the count is zero it also cancels a notification. It reads the
 * state once per run and never suspends, so one invokeSuspend call completes it.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;
import app.quest.alarm.QuestDeadlineScheduler;
import global.tar.greatsage.data.SystemQuest;
import global.tar.greatsage.data.SystemUiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.core.app.NotificationManagerCompat;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class QuestNotifyCoroutine extends SuspendLambda implements Function2 {
    public final Context $context;
    public final State<SystemUiState> $state;

    public QuestNotifyCoroutine(Context context, State<SystemUiState> state, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$state = state;
    }

    @Override // o7.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance bound to the same context and state for each start of the
        // coroutine.
        return new QuestNotifyCoroutine(this.$context, this.$state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once with Unit as the resume value.
        return ((QuestNotifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // o7.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        List<SystemQuest> quests = this.$state.getValue().getQuests();
        Context context = this.$context;
        // An empty quest list changes nothing: neither the notification nor the daily-done flag is
        // touched.
        if (!quests.isEmpty()) {
            // Count daily quests that are still pending
            int pendingDaily;
            if (quests.isEmpty()) {
                pendingDaily = 0;
            } else {
                Iterator<SystemQuest> iterator = quests.iterator();
                pendingDaily = 0;
                while (iterator.hasNext()) {
                    SystemQuest quest = iterator.next();
                    String status = quest.getStatus().toLowerCase(Locale.ROOT);
                    // Status is lower-cased with the root locale and horizon is compared ignoring
                    // case, so PENDING with Daily counts. Example: pending/daily, PENDING/Daily,
                    // done/daily and pending/weekly give 2. The guard throws if the count wraps
                    // past Integer.MAX_VALUE.
                    if (status.equals("pending") && StringsKt.equals(quest.getHorizon(), "daily", true) && ++pendingDaily < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // With no pending daily quest, the notification with id 9350 is cancelled before the
            // day is marked done; any pending one marks it not done.
            if (pendingDaily == 0) {
                NotificationManagerCompat.from(context).cancel(9350);
                QuestDeadlineScheduler.setDailyDone(context, true);
            } else {
                QuestDeadlineScheduler.setDailyDone(context, false);
            }
        }
        return Unit.INSTANCE;
    }
}
