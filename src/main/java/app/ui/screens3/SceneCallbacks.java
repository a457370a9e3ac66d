package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.collections.Intrinsics;
import app.core.threads.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.dashboard.KaiwaScene;
import kotlin.jvm.functions.Function2;
import app.pledge.SubmitIncomeAction;

/**
 * Three callbacks share this class. Kind 0 handles a scene load result, kind 1 submits income, and
 * any other value handles drag-to-select. The fields are shared, so their types and roles change
 * with kind.
 */
public final class SceneCallbacks implements Function2 {
    public final int kind;
    public final Object callbackScope;
    public final Object stateOne;
    public final Object context;
    public final Object stateTwo;
    public final Object stateThree;
    public final Object stateFour;

    /**
     * This overload always yields kind 1. It assigns stateOne and context in a different order
     * from the generic constructor, which maps obj2 to context and obj3 to stateOne.
     */
    public SceneCallbacks(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 1;

        this.callbackScope = coroutineScope;
        this.stateOne = mutableState;
        this.context = context;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
    }

    public SceneCallbacks(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;

        this.callbackScope = obj;
        this.context = obj2;
        this.stateOne = obj3;
        this.stateTwo = obj4;
        this.stateThree = obj5;
        this.stateFour = obj6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                KaiwaScene kaiwaScene = (KaiwaScene) obj;
                String str = (String) obj2;
                // A null scene means loading failed. The given message is shown, or a default when
                // it is null, and the mode returns to "pick".
                if (kaiwaScene == null) {
                    if (str == null) {
                        str = "Scene not ready. Try again";
                    }
                    ((MutableState) this.stateOne).setValue(str);
                    ((MutableState) this.stateTwo).setValue("pick");
                } else {
                    ((MutableState) this.stateThree).setValue(kaiwaScene);
                    ((MutableState) this.stateFour).setValue(0);
                    ((SnapshotStateMap) this.callbackScope).clear();
                    ((SnapshotStateList) this.context).clear();
                    ((MutableState) this.stateTwo).setValue("talk");
                }
                break;
            case 1:
                final double dDoubleValue = ((Double) obj).doubleValue();
                String source = (String) obj2;
                Intrinsics.checkNotNullParameter(source, "source");
                ((MutableState) this.stateOne).setValue(Boolean.TRUE);
                BuildersKt.launch$default((CoroutineScope) this.callbackScope, null, null, new SubmitIncomeAction((android.content.Context) this.context, dDoubleValue, source, (MutableState) this.stateTwo, (MutableState) this.stateThree, (MutableState) this.stateOne, (MutableState) this.stateFour, null), 3, null);
                break;
            // The other kinds (drag-to-select) are in SceneCallbacksUnbuiltKinds.java, outside the build.
        }
        return Unit.INSTANCE;
    }
}
