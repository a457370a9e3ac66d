/*
 * Click handler with two jobs, and each constructor fixes the mode. Mode 0 resets a long state and
 * two text states. Mode 1 moves an app update forward according to the current AppUpdater state.
 */
package app.ui.screens3;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import global.tar.greatsage.data.AppUpdater;

public final class UpdateAction implements Function0 {
    public final int           mode;
    public final long          window;
    /**
     * first and second hold a MutableLongState and a MutableState in mode 0, or a Context and a
     * string in mode 1. invoke casts them by mode, so they must match the constructor that was
     * used.
     */
    public final Object        first;
    public final Object        second;
    public final State         state;

    public UpdateAction(long j, MutableLongState mutableLongState, MutableState mutableState, MutableState mutableState2) {
        this.mode = 0;
        this.window = j;
        this.first = mutableLongState;
        this.second = mutableState;
        this.state = mutableState2;
    }

    public UpdateAction(Context context, String str, long j, State state) {
        this.mode = 1;
        this.first = context;
        this.second = str;
        this.window = j;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Writes window into the long state and clears both text states.
            case 0:
                ((MutableLongState) this.first).setLongValue(this.window);
                ((MutableState) this.second).setValue("");
                ((MutableState) this.state).setValue("");
                return Unit.INSTANCE;
            default:
                // Available starts a download of its release. ReadyToInstall installs through
                // installChecked with the stored string when installs are allowed, and otherwise
                // opens the install permission settings. Any other state, including null, triggers
                // checkNow with the string and window.
                AppUpdater.State state = (AppUpdater.State) this.state.getValue();
                if (state instanceof AppUpdater.State.Available) {
                    AppUpdater.INSTANCE.startDownload((Context) this.first, ((AppUpdater.State.Available) state).getRelease());
                } else if (state instanceof AppUpdater.State.ReadyToInstall) {
                    AppUpdater appUpdater = AppUpdater.INSTANCE;
                    Context context = (Context) this.first;
                    if (!appUpdater.canInstall(context)) {
                        appUpdater.openInstallPermissionSettings(context);
                    } else {
                        compat.data.AppUpdaterCalls.installChecked(appUpdater, context, (AppUpdater.State.ReadyToInstall) state, (String) this.second);
                    }
                } else {
                    AppUpdater.INSTANCE.checkNow((String) this.second, this.window);
                }
                return Unit.INSTANCE;
        }
    }
}
