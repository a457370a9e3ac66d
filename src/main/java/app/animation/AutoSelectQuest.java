/*
 * A coroutine body that picks a quest automatically. When the captured list holds exactly one
 * `SystemQuest`, that quest's id is written into the state. Lists of any other size, including
 * empty ones, leave the state unchanged. `create` builds a fresh instance from the same list and
 * state. `invoke` runs the body straight away, because it has no suspension points.
 */
package app.animation;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import compat.kotlin.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AutoSelectQuest extends SuspendLambda implements Function2 {
    /**
     * Typed as `Object` but always treated as a `List` of `SystemQuest`, both in `create` and in
     * the body.
     */
    public final Object quests;
    public final MutableState state;

    public AutoSelectQuest(MutableState mutableState, List list, Continuation continuation) {
        super(2, continuation);
        this.quests = list;
        this.state = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The new continuation gets the same list and state. The coroutine scope argument is not
        // stored.
        return new AutoSelectQuest(this.state, (List) this.quests, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        AutoSelectQuest autoSelectQuest = (AutoSelectQuest) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body finishes synchronously, so `invoke` returns `Unit` directly instead of a
        // suspension marker.
        autoSelectQuest.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.quests;
        // A selection is made only when the choice is unambiguous. With two quests, for example,
        // the user's current selection is kept.
        if (list.size() == 1) {
            Long id = new Long(((SystemQuest) list.get(0)).getId());
            List materials = ReliquaryScreen.materials;
            this.state.setValue(id);
        }
        return Unit.INSTANCE;
    }
}
