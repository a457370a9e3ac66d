/*
 * Coroutine body that reads the alarm settings once and pushes them into two Compose states:
 * whether alarms are armed for today goes into armedState, and the alarm description goes into
 * labelState. create copies the captured context and both states into a fresh instance for each
 * run. invoke builds that instance and runs invokeSuspend directly, since nothing in the body
 * suspends.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.quest.alarm.QuestAlarms;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PrefsLoadEffect extends SuspendLambda implements Function2 {
    public final Context $context;
    public final MutableState $armedState;
    public final MutableState $labelState;

    public PrefsLoadEffect(Context context, MutableState armedState, MutableState labelState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$armedState = armedState;
        this.$labelState = labelState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PrefsLoadEffect(this.$context, this.$armedState, this.$labelState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PrefsLoadEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before either state is touched.
        ResultKt.throwOnFailure(obj);
        QuestAlarms.INSTANCE.getClass();
        // The armed flag is written before the label, so the two states are updated in that order
        // within one run.
        this.$armedState.setValue(QuestAlarms.INSTANCE.isArmedForToday(this.$context));
        this.$labelState.setValue(QuestAlarms.INSTANCE.describeAlarms(this.$context));
        return Unit.INSTANCE;
    }
}
