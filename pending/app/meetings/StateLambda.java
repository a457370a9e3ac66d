/*
 * Re-invokes one of three composables that each take a float level, an enabled flag and a
 * Modifier, so the runtime can run that call again. The variant picks the target: 0 calls
 * LevelBars, 1 calls RideBar, and any other value calls UsdtCoin. Both branches set the lowest bit
 * of the stored changed flags before passing them on.
 */
package app.meetings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import app.ui.components3.IcarusCardsKt;
import app.walk.map.WalkScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2 {
    public final int variant;
    public final float level;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    /**
     * The caller passes the variant as the last argument and the changed flags just before it, so
     * a swap would pick the wrong composable.
     */
    public StateLambda(float f, boolean z, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.level = f;
        this.enabled = z;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Always builds variant 2, so invoke goes to the UsdtCoin branch.
     */
    public StateLambda(Modifier modifier, float f, boolean z, int i) {
        this.variant = 2;
        this.modifier = modifier;
        this.level = f;
        this.enabled = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Each case casts and reads the Integer argument first, so a non-Integer second argument
        // fails before any drawing call.
        switch (i) {
            case 0:
                num.intValue();
                MeetingsScreenKt.LevelBars(this.level, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                WalkScreenKt.RideBar(this.level, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
            default:
                num.intValue();
                IcarusCardsKt.UsdtCoin(this.level, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
