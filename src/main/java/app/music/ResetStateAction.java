/*
 * One no-argument callback class that serves many call sites: the id given at construction picks
 * which fixed value is written into the captured MutableState when the callback runs. Most ids
 * write a constant such as false, true, null, "room", "playlists", an object instance or a status
 * message, while id 12 and any unlisted id flip a stored Boolean. The id is final, so each
 * instance performs the same write every time.
 */
package app.music;

import androidx.compose.runtime.MutableState;

import app.animation.WagerGate;
import app.animation.RingGate;
import app.animation.ZodiacSlot;
import app.animation.ReliquaryScreenKt;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case and anything else reaches
     * the default toggle.
     */
    public final int $r8$classId;
    public final MutableState $state;

    /**
     * The state is untyped, so nothing here checks that the id's value suits what the state holds;
     * a mismatch only shows where the state is read.
     */
    public ResetStateAction(MutableState mutableState, int i) {
        this.$r8$classId = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.$state;
        // Ids 0, 1, 2, 10, 26 and 27 write false; 3, 6, 8, 11 and 25 write true; 5, 13, 14, 15 to
        // 20 and 24 write null.
        switch (this.$r8$classId) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 4:
                // Writes the literal "room"; ids 7 and 9 both write "playlists".
                mutableState.setValue("room");
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue("playlists");
                return unit;
            case 8:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 9:
                mutableState.setValue("playlists");
                return unit;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 12:
                // Flips the stored flag, e.g. true becomes false; the state must already hold a
                // Boolean, or the cast or unboxing throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 13:
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(null);
                return unit;
            case 15: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 16: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 17: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 18: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 19: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 20: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 21: {
                // Ids 21, 22 and 23 write the single instances of RingGate, ZodiacSlot and
                // WagerGate respectively.
                RingGate idleState = RingGate.INSTANCE;
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(idleState);
                return unit;
            }
            case 22: {
                ZodiacSlot loadingState = ZodiacSlot.INSTANCE;
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(loadingState);
                return unit;
            }
            case 23: {
                WagerGate errorState = WagerGate.INSTANCE;
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(errorState);
                return unit;
            }
            case 24: {
                List list = ReliquaryScreenKt.items;
                mutableState.setValue(null);
                return unit;
            }
            case 25:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 26:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 28:
                // Writes this fixed message text into the state.
                mutableState.setValue("VOICE LINK DOWN — CHECK CONNECTION, TAP TO RETRY");
                return unit;
            // Any id outside 0 to 28, e.g. 29 or -1, toggles like id 12, with the same need for a
            // Boolean value.
            default:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
        }
    }
}
