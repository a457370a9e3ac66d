/*
 * Captures the arguments of one of three composable calls so the call can be replayed later as a
 * function of a Composer and an int. Each constructor fixes $kind. invoke switches on $kind to
 * call FlowBodyKt.islandNumber, QuestRefusalScreen.TallyBar or WalkScreenKt.HoldToEnd with the
 * stored values and the composer it receives. The int argument to invoke is only unboxed, so a
 * null there throws before any call is made. The flags that are actually passed on come from the
 * stored fields, not from that argument.
 */
package app.island;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation.QuestRefusalScreen;
import app.animation.TallyItem;
import app.walk.map.WalkScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class ComposableThunk implements Function2 {
    public final int $kind;
    public final Object $t1;
    public final Object $t2;
    public final long $t3;
    public final long $t4;
    public final int $t5;
    public final int $$changed;

    /**
     * For kind 1 the slots swap roles. $$changed holds TallyBar's plain int argument and $t5 holds
     * the change flags, which is the reverse of kinds 0 and 2.
     */
    public ComposableThunk(TallyItem tallyItem, int i2, FontFamily fontStyle, long j7, long j10, int i10) {
        this.$kind = 1;
        this.$t1 = tallyItem;
        this.$$changed = i2;
        this.$t2 = fontStyle;
        this.$t3 = j7;
        this.$t4 = j10;
        this.$t5 = i10;
    }

    public ComposableThunk(String str, long j7, long j10, FontWeight fontWeight, int i2, int i10) {
        this.$kind = 0;
        this.$t1 = str;
        this.$t3 = j7;
        this.$t4 = j10;
        this.$t2 = fontWeight;
        this.$$changed = i2;
        this.$t5 = i10;
    }

    public ComposableThunk(String str, Function0 function0, long j7, long j10, int i2, int i10) {
        this.$kind = 2;
        this.$t1 = str;
        this.$t2 = function0;
        this.$t3 = j7;
        this.$t4 = j10;
        this.$$changed = i2;
        this.$t5 = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into the stored flags before updateChangedFlags. Kind 1 applies
                // the same step to $t5 instead, because the slots are swapped there.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FontWeight fontWeight = (FontWeight) this.$t2;
                FlowBodyKt.islandNumber((String) this.$t1, this.$t3, this.$t4, fontWeight, composer, updateChangedFlags, this.$t5);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                QuestRefusalScreen.TallyBar((TallyItem) this.$t1, this.$$changed, (FontFamily) this.$t2, this.$t3, this.$t4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$t5 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                WalkScreenKt.HoldToEnd((String) this.$t1, (Function0) this.$t2, this.$t3, this.$t4, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$t5);
                return Unit.INSTANCE;
        }
    }
}
