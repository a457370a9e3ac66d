/*
 * Restart lambda for one of two composables: when Compose calls it with a Composer, it re-invokes
 * the target with the arguments it captured. The field onClick picks the target, 0 for
 * NutritionParts.waterDrop and any other value for MuseumScreenKt.HeaderButton. The stored
 * changedFlags are passed with bit 0 set, through updateChangedFlags.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.gallery.MuseumScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper2 implements Function2 {
    public final int changedFlags;
    public final int iconRes;
    public final String mode;
    public final int onClick;
    public final Function0 text;

    /**
     * iconRes, mode and text are forwarded in that order as the target's first three arguments.
     */
    public RecomposeWrapper2(int iconRes, String mode, Function0 text, int changedFlags, int onClick) {
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.mode = mode;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.onClick;
        Composer c = (Composer) object;
        Integer num = (Integer) object2;
        switch (n) {
            case 0: {
                // The integer argument is unboxed only, so a null value throws; its value is not
                // used.
                num.intValue();
                int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NutritionParts.waterDrop(this.iconRes, this.mode, this.text, c, n3);
                return Unit.INSTANCE;
            }

            default: {
                num.getClass();
                // Same flag handling as the first branch, so both targets get the stored flags
                // with bit 0 set.
                int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MuseumScreenKt.HeaderButton(this.iconRes, this.mode, this.text, c, n3);
                return Unit.INSTANCE;
            }
        }
    }
}
