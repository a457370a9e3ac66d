/*
 * Wraps a SettingsScreen call together with its home and integration view models, so it can be run
 * later as a two-argument function of a Composer and an Integer.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.HomeViewModel;
import app.dashboard.IntegrationViewModel2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsWrapper implements Function2 {
    public final int flags;
    public final int kind;
    public final IntegrationViewModel2 settings;
    public final HomeViewModel viewModel;

    public SettingsWrapper(HomeViewModel homeViewModel, IntegrationViewModel2 integrationViewModel2, int i, int i2) {
        this.kind = i2;
        this.viewModel = homeViewModel;
        this.settings = integrationViewModel2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 and every other kind make the identical SettingsScreen call, so the kind passed
        // at construction does not change what is drawn.
        switch (i) {
            case 0:
                HomeViewModel homeViewModel = this.viewModel;
                IntegrationViewModel2 integrationViewModel2 = this.settings;
                // The stored flags get bit 0 set before they pass through updateChangedFlags.
                SettingsScreenKt.SettingsScreen(homeViewModel, integrationViewModel2, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                HomeViewModel homeViewModel2 = this.viewModel;
                IntegrationViewModel2 integrationViewModel22 = this.settings;
                SettingsScreenKt.SettingsScreen(homeViewModel2, integrationViewModel22, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
