/*
 * Acts on a response mode chosen in the integration settings. Kind 0 stores the mode in shared
 * preferences under "response_mode", copies it into the in-memory settings state and then reports
 * integration status. Any other kind passes the mode to rejectResponse instead.
 */
package app.ui.screens3;

import app.dashboard.IntegrationViewModel2;
import app.integration.IntegrationManager;
import app.integration.IntegrationPreferences;
import app.integration.IntegrationSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseModeAction implements Function0 {
    public final int kind;
    public final IntegrationViewModel2 viewModel;
    public final String mode;

    public ResponseModeAction(IntegrationViewModel2 viewModel, String mode, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                IntegrationViewModel2 viewModel = this.viewModel;
                viewModel.getClass();
                String mode = this.mode;
                Intrinsics.checkNotNullParameter(mode, "mode");
                IntegrationManager responseStore = viewModel.responseStore;
                responseStore.getClass();
                IntegrationPreferences preferences = responseStore.preferences;
                preferences.getClass();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the state update below does not wait for the disk write.
                preferences.prefs.edit().putString("response_mode", mode).apply();
                L7.U_2 settingsState = preferences.settingsState;
                // Only the mode changes in the copied settings. The mask 15 tells copy$default to
                // take the four booleans from the current value and ignore the false placeholders
                // passed here.
                settingsState.k(null, IntegrationSettings.copy$default((IntegrationSettings) settingsState.getValue(), false, false, false, false, mode, 15));
                // Status is reported only after both the stored preference and the settings state
                // hold the new mode.
                viewModel.reportIntegrationStatus();
                return Unit.INSTANCE;
            default:
                this.viewModel.rejectResponse(this.mode);
                return Unit.INSTANCE;
        }
    }
}
