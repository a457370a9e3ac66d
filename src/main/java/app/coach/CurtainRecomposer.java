package app.coach;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lost from the first commit; written from its caller (PermissiveStageKt.permissiveCurtain). The
 * restart lambda of permissiveCurtain: calls it again with the captured arguments, the original
 * changed bits and defaults, so the default rules apply again on the rerun. (New file; it lies in
 * pending/ because PermissiveStageKt still does.)
 */
public final class CurtainRecomposer implements Function2 {
    public final String sign;
    public final String title;
    public final String sub;
    public final int seconds;
    public final boolean settled;
    public final boolean closing;
    public final Function0 onClosed;
    public final int changed;
    public final int defaults;

    public CurtainRecomposer(String sign, String title, String sub, int seconds, boolean settled, boolean closing,
            Function0 onClosed, int changed, int defaults) {
        this.sign = sign;
        this.title = title;
        this.sub = sub;
        this.seconds = seconds;
        this.settled = settled;
        this.closing = closing;
        this.onClosed = onClosed;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        PermissiveStageKt.permissiveCurtain(this.sign, this.title, this.sub, this.seconds, this.settled, this.closing,
                this.onClosed, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
