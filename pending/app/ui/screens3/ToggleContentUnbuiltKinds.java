package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.music.MusicRoomKt;
import app.ui.screens2.ScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kept outside the build (this file stays in pending/). These are ToggleContent's variants 0 and 2 (the restarts
 * of SettingsScreenKt.keyHook and MusicRoomKt.Bars, both missing from the tree, with nothing to show what they
 * draw), with the constructor that builds them (under this class's name). Kept here.
 */
/**
 * Restart body for keyHook, showTranscript or Bars. Each callee takes its arguments as changed
 * flags, composer, modifier, active.
 */
public final class ToggleContentUnbuiltKinds implements Function2 {
    public final int variant;
    public final boolean $active;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Here the changed flags come first and the variant last. Variant 0 is keyHook, and any value
     * other than 0 or 1 selects Bars.
     */
    public ToggleContentUnbuiltKinds(int i, boolean z, Modifier modifier, int i2) {
        this.variant = i2;
        this.$active = z;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Integer num = (Integer) o1;
        switch (this.variant) {
            case 0:
                num.intValue();
                // Setting the lowest changed bit forces the restarted call to recompose.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Modifier modifier = this.$modifier;
                SettingsScreenKt.keyHook(iUpdateChangedFlags, composer, modifier, this.$active);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Modifier modifier2 = this.$modifier;
                MusicRoomKt.Bars(iUpdateChangedFlags2, composer, modifier2, this.$active);
                return Unit.INSTANCE;
        }
    }
}
