/*
 * Restart lambda shared by three composables with differently typed argument lists. Each
 * constructor fixes $r8$classId and spreads its arguments over the same fields, and invoke reads
 * them back with casts that match that constructor. The boxed flag Compose passes is only
 * null-checked; the replayed call takes its flags from the captured ints. Which captured int is
 * refreshed through updateChangedFlags and which is forwarded as is differs by id, so the fields
 * cannot be mixed between kinds.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.mast.MastParts;
import app.mobility.MobilityRoomKt;
import app.ui.components.DictateScreenKt;
import app.walk.map.WalkFix;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.TextStyle;

import global.tar.greatsage.data.SystemQuest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeDispatchLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $gradient;
    public final Object $modifier;
    public final Object $onClick;
    public final int $r8$classId;
    public final Object $snap;
    public final Object $text;

    /**
     * Id 4, read by the default branch. $snap holds the walk state and $text the fix. $$changed1
     * is an ordinary int argument of WalkMap, and $$changed holds the flags.
     */
    public ComposeDispatchLambda(WalkState walkState, WalkFix walkFix, boolean z, int i, Function0 function0, Modifier modifier, int i2) {
        this.$r8$classId = 4;
        this.$snap = walkState;
        this.$text = walkFix;
        this.$gradient = z;
        this.$$changed1 = i;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i2;
    }

    /**
     * Id 3. $text and $modifier hold the two lists, not text or a modifier, and $$changed1 is
     * MobilityScreen's plain int argument.
     */
    public ComposeDispatchLambda(SystemQuest systemQuest, Function0 function0, int i, List list, List list2, boolean z, int i2) {
        this.$r8$classId = 3;
        this.$snap = systemQuest;
        this.$onClick = function0;
        this.$$changed1 = i;
        this.$text = list;
        this.$modifier = list2;
        this.$gradient = z;
        this.$$changed = i2;
    }



    /**
     * Id 2. Here $$changed1 holds the flags that get refreshed, while $$changed is forwarded
     * untouched as GhostButton's last argument. $text holds a nullable Integer.
     */
    public ComposeDispatchLambda(String str, Modifier modifier, boolean z, Integer num, Function0 function0, int i, int i2) {
        this.$r8$classId = 2;
        this.$snap = str;
        this.$modifier = modifier;
        this.$gradient = z;
        this.$text = num;
        this.$onClick = function0;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            // (Kinds 0 and 1, the restarts of IslandKt.show and DictateScreenKt.NightStamp, wait with their
            // constructors in ComposeDispatchLambdaUnbuiltKinds.java in pending/: both composables are missing.)
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                // Only for this kind is bit 0 set on $$changed1 rather than $$changed.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                MastParts.GhostButton((String) this.$snap, (Modifier) this.$modifier, this.$gradient, (Integer) this.$text, (Function0) this.$onClick, composer3, updateChangedFlags3, this.$$changed);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The last argument is the literal 0, not a captured value.
                MobilityRoomKt.MobilityScreen((SystemQuest) this.$snap, (Function0) this.$onClick, this.$$changed1, (List) this.$text, (List) this.$modifier, this.$gradient, composer4, updateChangedFlags4, 0);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                // Any id other than 2 and 3 lands here, so the casts assume the id-4 constructor
                // built this instance.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WalkScreenKt.WalkMap((WalkState) this.$snap, (WalkFix) this.$text, this.$gradient, this.$$changed1, (Function0) this.$onClick, (Modifier) this.$modifier, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
