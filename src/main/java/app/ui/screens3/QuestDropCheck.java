/*
 * Coroutine body that raises the dialog flag once loading has finished and quests exist, unless
 * the last-seen date stored in great_sage_settings already equals today. It only sets the flag and
 * never writes the date.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import global.tar.greatsage.data.SystemUiState;

import java.time.LocalDate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QuestDropCheck extends SuspendLambda implements Function2 {
    public final Context $context;
    public final State $state;
    public final MutableState $showDialog$delegate;

    public QuestDropCheck(Context context, State state, MutableState state1, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$state = state;
        this.$showDialog$delegate = state1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuestDropCheck(this.$context, this.$state, this.$showDialog$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for the given continuation and runs its body straight
        // through, returning Unit without suspending.
        QuestDropCheck questDropCheck = (QuestDropCheck) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        questDropCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!((SystemUiState) this.$state.getValue()).getLoading() && !((SystemUiState) this.$state.getValue()).getQuests().isEmpty()) {
            // LocalDate.toString gives the ISO yyyy-MM-dd form for the system default zone, and
            // that string must match the format saved under the key.
            String string = LocalDate.now().toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            // A missing key reads as null, which never equals today's string, so the dialog is
            // also requested on a first run.
            if (!Intrinsics.areEqual(this.$context.getSharedPreferences("great_sage_settings", 0).getString("system_quest_drop_last_seen_date", null), string)) {
                this.$showDialog$delegate.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}
