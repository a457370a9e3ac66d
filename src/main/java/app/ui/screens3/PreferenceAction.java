/*
 * Click action that changes a MutableState and writes the new value to SharedPreferences. Kind 0
 * flips a boolean and stores it under furigana. Any other kind advances the agent mode string and
 * stores it under agent. Each write uses apply, so the state changes at once while the preference
 * is saved asynchronously.
 */
package app.ui.screens3;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import java.util.List;

import app.code.ui.CodeRoomComponents;
import app.ui.forge.ForgeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceAction implements Function0 {
    public final int kind;
    public final SharedPreferences preferences;
    public final MutableState state;

    public PreferenceAction(SharedPreferences preferences, MutableState state, int kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SharedPreferences preferences = this.preferences;
        MutableState state = this.state;
        switch (kind) {
            case 0: {
                // The state is set first and then read back for the write, so the stored
                // preference matches what the UI shows.
                state.setValue(!(Boolean) state.getValue());
                preferences.edit().putBoolean("furigana", (Boolean) state.getValue()).apply();
                return unit;
            }
            default: {
                Object forgeState = ForgeComposables.INSTANCE;
                String m = (String) state.getValue();
                List chip = CodeRoomComponents.spinnerFrames;
                Intrinsics.checkNotNullParameter(m, "m");
                // The raw value is normalized before comparing. Any normalized mode other than
                // forge or chart, not only recon, moves to forge.
                String s = CodeRoomComponents.normalizeMode(m);
                // Cycles the agent mode: forge -> chart -> recon -> forge.
                String next = "forge";
                if (s.equals("forge")) {
                    next = "chart";
                } else if (s.equals("chart")) {
                    next = "recon";
                }
                state.setValue(next);
                preferences.edit().putString("agent", (String) state.getValue()).apply();
                return unit;
            }
        }
    }
}
