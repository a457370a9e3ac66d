/*
 * A coroutine body that stores a new set of selected quest ids into selection. For each id added
 * since the previous set, it reacts to the quest that carries that id. That reaction stores "q"
 * plus the id as the complication's pendingKey, fires the done haptic, and launches a QuestFadeOut
 * on the captured scope with the state map. create copies every captured reference into a new
 * instance, and invoke runs that instance's body at once.
 */
package app.animation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import compat.kotlin.SuspendLambda;
import app.dialog.ComplicationBase;
import kotlin.jvm.functions.Function2;
import app.ui.components3.HapticShortcuts;

import global.tar.greatsage.data.SystemQuest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class QuestSelectionSync extends SuspendLambda implements Function2 {
    public final CoroutineScope cells;
    public final ComplicationBase complication;
    public final MutableState selection;
    public final ArrayList scale;
    public final Set changedFlags;
    public final SnapshotStateMap changedFlags1;

    public QuestSelectionSync(MutableState mutableState, Set set, ArrayList arrayList, ComplicationBase complicationBase, CoroutineScope coroutineScope, SnapshotStateMap snapshotStateMap, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.selection = mutableState;
        this.changedFlags = set;
        this.scale = arrayList;
        this.complication = complicationBase;
        this.cells = coroutineScope;
        this.changedFlags1 = snapshotStateMap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Set set = this.changedFlags;
        ArrayList arrayList = this.scale;
        ComplicationBase complicationBase = this.complication;
        return new QuestSelectionSync(this.selection, set, arrayList, complicationBase, this.cells, this.changedFlags1, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so this single call runs it to the end and invoke
        // returns Unit.
        QuestSelectionSync questSelectionSync = (QuestSelectionSync) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        questSelectionSync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The old set is read before the overwrite so that the difference below is taken against
        // the previous selection.
        Set set = (Set) this.selection.getValue();
        this.selection.setValue(this.changedFlags);
        Unit unit = Unit.INSTANCE;
        // A null previous value means no set has been recorded yet, so the first run only stores
        // the set and treats no quest as newly selected.
        if (set == null) {
            return unit;
        }
        // ids that were not in the previous set
        Iterator it = CollectionsKt.minus(this.changedFlags, (Iterable) set).iterator();
        while (it.hasNext()) {
            // With a previous set of {1, 2} and a new set of {2, 3}, only id 3 is visited; ids
            // removed from the selection trigger nothing.
            long jLongValue = ((Number) it.next()).longValue();
            Iterator it2 = this.scale.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                SystemQuest systemQuest = (SystemQuest) it2.next();
                // Only the first quest with a matching id is handled, because the break ends the
                // scan; an id with no quest in the list is skipped without any effect.
                if (systemQuest.getId() == jLongValue) {
                    ComplicationBase complicationBase = this.complication;
                    String str = "q" + systemQuest.getId();
                    complicationBase.getClass();
                    Intrinsics.checkNotNullParameter(str, "key");
                    complicationBase.pendingKey = str;
                    HapticShortcuts.INSTANCE.getClass();
                    HapticShortcuts.done();
                    // The fade-out is launched on the captured scope, so this method returns
                    // without waiting for it.
                    BuildersKt.launch(this.cells, null, null, new QuestFadeOut(this.changedFlags1, jLongValue, null), 3);
                    break;
                }
            }
        }
        return unit;
    }
}
