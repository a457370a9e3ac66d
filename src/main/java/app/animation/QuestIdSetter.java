/*
 * A no-argument callback that writes the captured quest's id, boxed as a `Long`, into the given
 * state. Every `mode` value runs the same code, so the choice of mode does not change the result.
 */
package app.animation;

import androidx.compose.runtime.MutableState;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import app.animation.ReliquaryScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuestIdSetter implements Function0 {
    /**
     * Branch selector for `invoke`. Mode 0 and every other value both store the quest id.
     */
    public final int mode;
    public final SystemQuest quest;
    public final MutableState questIdState;

    /**
     * Note the argument order: quest, state, mode. The fields are assigned in a different order
     * from the parameters.
     */
    public QuestIdSetter(SystemQuest systemQuest, MutableState mutableState, int i) {
        this.mode = i;
        this.quest = systemQuest;
        this.questIdState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.questIdState;
        SystemQuest systemQuest = this.quest;
        switch (this.mode) {
            case 0:
                Long lValueOf = Long.valueOf(systemQuest.getId());
                List list = ReliquaryScreen.materials;
                mutableState.setValue(lValueOf);
                return unit;
            default:
                Long lValueOf2 = Long.valueOf(systemQuest.getId());
                List list2 = ReliquaryScreen.materials;
                mutableState.setValue(lValueOf2);
                return unit;
        }
    }
}
