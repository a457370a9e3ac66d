/*
 * Re-invokes one of two composables with the captured score text, two doubles and change flags. Id
 * 0 calls DashboardScreenKt.SnowballHair and any other id calls IcarusCardsKt.GlanceHair, each
 * with the same argument order.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.components3.IcarusCardsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingContent implements Function2 {
    public final int $$changed;
    public final int $r8$classId;
    public final double $ratio;
    public final double $scored;
    public final String $scoreText;

    public ForwardingContent(String str, double d, double d2, int i, int i2) {
        this.$r8$classId = i2;
        this.$scoreText = str;
        this.$scored = d;
        this.$ratio = d2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is read and ignored. The stored $$changed flags get their
                // lowest bit set and pass through updateChangedFlags before being handed to the
                // composable.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DashboardScreenKt.SnowballHair(this.$scoreText, this.$scored, this.$ratio, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                IcarusCardsKt.GlanceHair(this.$scoreText, this.$scored, this.$ratio, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
