/*
 * Restart callback for two composables. When Compose calls it again with a Composer, mode 0
 * redraws artImage and any other mode redraws ConnectionsPage. Each redraw uses the same captured
 * view model, click callback and changed mask. The Integer that Compose passes is unboxed but its
 * value is not used.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chart.ArtImageKt;
import app.dashboard.IntegrationViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    public final int mode;
    public final IntegrationViewModel2 viewModel;
    public final Function0 onClick;
    /**
     * Changed mask captured from the first call; the constructor fixes it and never updates it
     * afterwards.
     */
    public final int changedFlags;

    public ComposeDelegate(IntegrationViewModel2 integrationViewModel2, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.viewModel = integrationViewModel2;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The lowest bit is set on the stored mask before updateChangedFlags, so a stored
                // 0 goes in as 1 and a stored 4 as 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ArtImageKt.artImage(this.viewModel, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreenKt.ConnectionsPage(this.viewModel, this.onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreenKt.ConnectionsPage(this.viewModel, this.onClick, composer, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
