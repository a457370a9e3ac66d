package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.SystemQuest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One Function1 shared by several call sites. `kind` picks the branch in invoke, and each
 * constructor puts its arguments into different fields, so a field means something different under
 * each kind and is cast to that kind's type. Kind 1 is the away sheet's start (AwaySheetLambda): the chosen
 * activity goes to QuestActivityJob, which starts the quest's away clock.
 */
public final class ComposeActionLambda implements Function1 {
    public final int kind;
    public final Object context;
    public final Object state1;
    public final Object state;
    public final Object value;
    public final Object state2;
    public final Object aux;

    /**
     * Kind 1: value is the busy flag and state2 the sheet's error, both set before the job launches.
     */
    public ComposeActionLambda(CoroutineScope scope, MutableState busy, MutableState selected, Context appContext, SystemQuest quest, Function0 onDone) {
        this.kind = 1;
        this.aux = scope;
        this.value = busy;
        this.state2 = selected;
        this.state1 = appContext;
        this.context = quest;
        this.state = onDone;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object auxRef = this.aux;
        Object state2Ref = this.state2;
        Object state1Ref = this.state1;
        Object valueRef = this.value;
        Object stateRef = this.state;
        Object contextRef = this.context;
        switch (this.kind) {
            // (Kinds 0 and 2 to 8 and the default, with their constructors, wait in
            // ComposeActionLambdaUnbuiltKinds.java in pending/.)
            case 1:
                {
                    String activity = (String) obj;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Boolean busy = Boolean.TRUE;
                    MutableState state = (MutableState) valueRef;
                    // Busy is set and the error cleared before the job launches. The job gets
                    // both states.
                    state.setValue(busy);
                    MutableState state1 = (MutableState) state2Ref;
                    state1.setValue(null);
                    SystemQuest quest = (SystemQuest) contextRef;
                    Function0 onDone = (Function0) stateRef;
                    Context ctx = (Context) state1Ref;
                    QuestActivityJob job = new QuestActivityJob(ctx, quest, activity, onDone, state, state1, null);
                    // Mask 3 leaves the coroutine context and start mode at their defaults.
                    BuildersKt.launch$default((CoroutineScope) auxRef, null, null, job, 3, null);
                    return unit;
                }
        }
        // Kinds the switch does not hold do nothing.
        return Unit.INSTANCE;
    }
}
