/*
 * Restarts ScreenComposables.showTranscript with the captured modifier and active flag, setting
 * the low changed bit so the replay runs. The only constructor sets variant 1, and invoke sends
 * every variant to this same call.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.music.MusicRoomKt;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final int variant;
    public final boolean $active;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The arguments come in the order modifier, active, changed flags, while the composable takes
     * flags, composer, modifier, active.
     */
    public ToggleContent(Modifier modifier, boolean z, int i) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$active = z;
        this.$$changed = i;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Integer num = (Integer) o1;
        switch (this.variant) {
            default:
                // (Variants 0 and 2, keyHook's and Bars' restarts, wait with their constructor in
                // ToggleContentUnbuiltKinds.java in pending/: both composables are missing.)
                num.intValue();
                ScreenComposables.showTranscript(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$modifier, this.$active);
                return Unit.INSTANCE;
        }
    }
}
