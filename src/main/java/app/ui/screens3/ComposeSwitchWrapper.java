package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.DictateScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gallery.MuseumScreenKt;
import kotlin.Unit;
import app.mast.AwayHoldKt;
import app.mast.MastHoldKt;

/**
 * One restart lambda shared by five composables, with kind picking which one runs.
 */
public final class ComposeSwitchWrapper implements Function2 {
    public final Function0 content;
    public final boolean enabled;
    public final int flags;
    public final int kind;

    public ComposeSwitchWrapper(Function0 function0, boolean z, int i, int i2) {
        this.kind = i2;
        this.content = function0;
        this.enabled = z;
        this.flags = i;
    }

    /**
     * Fills the same fields as the other constructor; only the parameter order differs.
     */
    public ComposeSwitchWrapper(boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.enabled = z;
        this.content = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0;
        int i = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // 0 draws the toggle, 1 EmptyWall, 2 GiveUp and 3 SlideHome. Any other kind draws the mic
        // button.
        switch (i) {
            // (Kinds 0, 1, 3 and the default, the restarts of the missing drawToggle, EmptyWall, drawMicButton and the private
            // SlideHome, wait in ComposeSwitchWrapperUnbuiltKinds.java in pending/.)
            case 2:
                Composer composer2 = composer;
                num.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean z = this.enabled;
                function0 = this.content;
                // The compiled GiveUp (AwayHold.kt) takes its hold action and flag first, then the composer and the flags.
                AwayHoldKt.GiveUp(function0, z, composer2, updateChangedFlags);
                return Unit.INSTANCE;
        }
        // Kinds the switch does not hold draw nothing.
        return Unit.INSTANCE;
    }
}
