/*
 * Callback that writes one fixed update into a single captured state, chosen by index. It writes
 * true for 0, 5, 7, 16 and 20, false for 15, pick for 2 to 4, topic for 10 and 11, an empty list
 * for 9, an increment for 6, a toggle for 8, and null for 1, 12 to 14, 17 to 19 and every other
 * index. Every branch returns Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

import global.tar.greatsage.data.SageTTS;
import global.tar.greatsage.data.SageTTSManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction2 implements Function0 {
    /**
     * Fixed at construction. The state must hold the type its branch expects, since branches 6 and
     * 8 read the value back.
     */
    public final int index;
    public final MutableState state;

    public StateUpdateAction2(MutableState state, int i) {
        this.index = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // Each branch makes a single setValue and returns the same Unit instance; case 4 may first
        // stop speech.
        switch (this.index) {
            case 0:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 1:
                mutableState.setValue(null);
                return unit;
            case 2:
                mutableState.setValue("pick");
                return unit;
            case 3:
                mutableState.setValue("pick");
                return unit;
            case 4: {
                // Before switching back to pick, any current speech engine is stopped; a null from
                // the manager just skips the stop.
                SageTTS tts = SageTTSManager.INSTANCE.get();
                if (tts != null) {
                    tts.stop();
                }
                mutableState.setValue("pick");
                return unit;
            }
            case 5:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 6:
                // The value must be a Number. 3 becomes 4, and Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                return unit;
            case 7:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 8:
                // Flips the stored Boolean, so true becomes false. A null or non-Boolean value
                // makes the cast or the unboxing throw.
                mutableState.setValue(!(Boolean) mutableState.getValue());
                return unit;
            case 9:
                // Clears to the shared empty list object rather than to null.
                mutableState.setValue(kotlin.collections.EmptyList.INSTANCE);
                return unit;
            case 10:
                mutableState.setValue("topic");
                return unit;
            case 11:
                mutableState.setValue("topic");
                return unit;
            case 12:
                mutableState.setValue(null);
                return unit;
            case 13:
                mutableState.setValue(null);
                return unit;
            case 14:
                mutableState.setValue(null);
                return unit;
            case 15:
                // Index 15 is the only branch that writes false.
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue(null);
                return unit;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 21: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 22: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 23: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 24: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 25: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 26: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 27: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            case 28: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
            // Indexes above 28 and any negative index land here and clear the state to null.
            default: {
                ProvidableCompositionLocal local = SettingsScreenKt.settingsLocal;
                mutableState.setValue(null);
                return unit;
            }
        }
    }
}
