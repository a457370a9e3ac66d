/*
 * Zero-argument lambda that, depending on caseIndex, creates a snapshot int state seeded with
 * mode, returns mode boxed as an Integer, or writes mode into the current walk state.
 */
package app.ui.screens3;

import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.voice.flow.MutableStateFlow;
import app.walk.map.WalkPhase;
import app.walk.map.WalkQuestManager;
import app.walk.map.WalkState;

public final class IntValueLambda implements Function0 {
    public final int caseIndex;
    public final int mode;

    /**
     * The argument order is mode first, then caseIndex, which is the reverse of the field order.
     */
    public IntValueLambda(int mode, int caseIndex) {
        this.caseIndex = caseIndex;
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Each call builds a fresh state object; for mode 3 it starts at 3.
                return SnapshotIntStateKt.mutableIntStateOf(this.mode);
            case 1:
                return Integer.valueOf(this.mode);
            default:
                WalkQuestManager walkQuestManager = WalkQuestManager.INSTANCE;
                walkQuestManager.getClass();
                MutableStateFlow mutableStateFlow = WalkQuestManager.stateFlow;
                WalkState walkState = (WalkState) mutableStateFlow.getValue();
                // With no walk state the flow is left untouched; otherwise setValue runs even when
                // the state is passed back unchanged.
                if (walkState != null) {
                    WalkPhase readyPhase = WalkPhase.Ready;
                    // only a walk in the ready phase takes the new value
                    mutableStateFlow.setValue(walkState.phase == readyPhase
                            ? WalkState.copy(walkState, null, this.mode, null, 0L, 0L, null, 0.0d, 0, 0.0f, null, null, null, null, 0, null, 524279)
                            : walkState);
                }
                return Unit.INSTANCE;
        }
    }
}
