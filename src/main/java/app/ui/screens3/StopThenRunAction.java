/*
 * Runs a wrapped action, with kind choosing an optional step before it: stopping speech for 4, a
 * haptic tick for 25 and 26, and a null check for 15.
 */
package app.ui.screens3;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;
import app.ui.components3.HapticShortcuts;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopThenRunAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public StopThenRunAction(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    public final Object invoke() {
        switch (kind) {
            // These kinds only run the action; the default branch does the same for unlisted
            // values, such as negatives or anything above 28.
            case 0: case 1: case 2: case 3: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14:
            case 16: case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 24: case 27: case 28:
                action.invoke();
                return Unit.INSTANCE;

            case 4:
                // Stops speech when a SageTTS instance is available, then runs the action in
                // either case.
                SageTTS tts = SageTTSManager.INSTANCE.get();
                if (tts != null) tts.stop();
                action.invoke();
                return Unit.INSTANCE;

            case 15:
                // Kind 15 alone accepts a null action; every other branch calls the action
                // directly and would throw on null.
                if (action != null) action.invoke();
                return Unit.INSTANCE;

            case 25:
            case 26:
                // Kinds 25 and 26 play a haptic tick before running the action.
                HapticShortcuts.INSTANCE.getClass(); HapticShortcuts.tick();
                action.invoke();
                return Unit.INSTANCE;

            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
