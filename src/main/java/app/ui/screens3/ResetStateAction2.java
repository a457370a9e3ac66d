/*
 * Click or dismiss action that writes to two MutableStates captured at construction. $r8$classId
 * picks one of fourteen fixed behaviours, and the type each state must hold (list, Boolean,
 * Integer, quest, category or stage) depends on that id. Several ids read one state to decide
 * whether to write the other, so the cast on that read must match what the caller stored.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;

import app.anim.ManualWorkoutScreenKt;
import app.animation.PixelCanvas;
import app.animation.QuestCeremonyKt;
import app.mast.MastScreenKt;
import app.navigation.Category;
import app.pledge.PledgeRoomKt;

import global.tar.greatsage.data.SystemQuest;

import java.time.ZoneId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final MutableState $confirmReset;
    public final MutableState $resetConfirmText;
    public final int $r8$classId;

    /**
     * The first state goes into $resetConfirmText and the second into $confirmReset. Every case
     * below treats them only by that position.
     */
    public ResetStateAction2(MutableState mutableState, MutableState mutableState2, int i) {
        this.$r8$classId = i;
        this.$resetConfirmText = mutableState;
        this.$confirmReset = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // The first state gets Kotlin's shared empty list, not null.
                this.$resetConfirmText.setValue(kotlin.collections.EmptyList.INSTANCE);
                this.$confirmReset.setValue(j7.z.Q);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.$resetConfirmText;
                // Ids 1, 7 and 12 all clear both states to null.
                mutableState.setValue(null);
                this.$confirmReset.setValue(null);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState2 = this.$resetConfirmText;
                mutableState2.setValue(null);
                // Ids 2 and 3 both clear the first state and move the second to TESTING.
                this.$confirmReset.setValue(SpeechTestStage.TESTING);
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState3 = this.$resetConfirmText;
                mutableState3.setValue(null);
                this.$confirmReset.setValue(SpeechTestStage.TESTING);
                return Unit.INSTANCE;
            case 4: {
                int pledgeStep = PledgeRoomKt.zeroRate;
                // The first state must hold a non-null Boolean, or unboxing throws. Only when it
                // is false is the second state cleared.
                if (!((Boolean) this.$resetConfirmText.getValue()).booleanValue()) {
                    this.$confirmReset.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int pledgeStep = PledgeRoomKt.zeroRate;
                if (!((Boolean) this.$resetConfirmText.getValue()).booleanValue()) {
                    // Same test as id 4, but the second state is set to FALSE instead of null.
                    this.$confirmReset.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ZoneId zone = MastScreenKt.zone;
                MutableState mutableState4 = this.$resetConfirmText;
                // No condition here: the first state always becomes false and the second true.
                mutableState4.setValue(Boolean.FALSE);
                this.$confirmReset.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 7:
                MutableState mutableState5 = this.$resetConfirmText;
                mutableState5.setValue(null);
                this.$confirmReset.setValue(null);
                return Unit.INSTANCE;
            case 8: {
                PixelCanvas canvas = QuestCeremonyKt.canvas;
                // Id 8 and the default branch share this rule. If the first state is true, the
                // second becomes true; if it is false, the second is left as it was.
                if (((Boolean) this.$resetConfirmText.getValue()).booleanValue()) {
                    this.$confirmReset.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 9:
                // The guard reads the count through readInt, while the decrement reads the state
                // itself. With a count of 3 and the second state false, the count becomes 2.
                if (ManualWorkoutScreenKt.readInt(this.$resetConfirmText) > 0 && !((Boolean) this.$confirmReset.getValue()).booleanValue()) {
                    this.$resetConfirmText.setValue(Integer.valueOf(((Number) this.$resetConfirmText.getValue()).intValue() - 1));
                }
                return Unit.INSTANCE;
            case 10: {
                int startCount = ManualWorkoutScreenKt.getDefaultIndex();
                MutableState mutableState6 = this.$resetConfirmText;
                // The count is reset to 0 before the second state is marked true.
                mutableState6.setValue(0);
                this.$confirmReset.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 11:
                // The first state is cleared either way. Whether it held a quest decides whether
                // the second becomes System or Dashboard.
                if (((SystemQuest) this.$resetConfirmText.getValue()) != null) {
                    MutableState mutableState7 = this.$resetConfirmText;
                    mutableState7.setValue(null);
                    this.$confirmReset.setValue(Category.System);
                } else {
                    MutableState mutableState8 = this.$resetConfirmText;
                    mutableState8.setValue(null);
                    this.$confirmReset.setValue(Category.Dashboard);
                }
                return Unit.INSTANCE;
            case 12:
                this.$resetConfirmText.setValue(null);
                this.$confirmReset.setValue(null);
                return Unit.INSTANCE;
            default:
                if (((Boolean) this.$resetConfirmText.getValue()).booleanValue()) {
                    this.$confirmReset.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
