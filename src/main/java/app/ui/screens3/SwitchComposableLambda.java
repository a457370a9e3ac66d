/*
 * Restart lambda for five small composables, each taking an object, a long and a second object.
 * $r8$classId selects which one invoke replays with the Composer that Compose passes. Captured
 * arguments are stored untyped and cast back per id, so the objects given to the constructor must
 * fit that id's callee or invoke throws ClassCastException on recomposition. The boxed flag is
 * only null-checked. The flags passed on are the captured $$changed with bit 0 set, which makes
 * the replayed call count as forced.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.lists.ListUtils;
import app.math.UiUtilsKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.forge.ForgeGlassKt;
import app.walk.map.WalkScreenKt;
import app.walk.map.WalkState;

import global.tar.greatsage.data.IcarusProductRevenue;
import global.tar.greatsage.data.code.CodePart;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableLambda implements Function2 {
    public final int $$changed;
    public final Object $action;
    public final long $color;
    public final Object $icon;
    public final int $r8$classId;

    /**
     * General form, with the id last. $icon becomes the callee's first argument, $color its second
     * and $action its third, except for id 6.
     */
    public SwitchComposableLambda(Object icon, long color, Object action, int changed, int i) {
        this.$r8$classId = i;
        this.$icon = icon;
        this.$color = color;
        this.$action = action;
        this.$$changed = changed;
    }

    /**
     * Fixes the id at 6 and puts the label in $icon and the vector in $action. For this id, invoke
     * passes the vector second and the colour third, the opposite order from the other ids.
     */
    public SwitchComposableLambda(String label, ImageVector content, long color, int changed1) {
        this.$r8$classId = 6;
        this.$icon = label;
        this.$action = content;
        this.$color = color;
        this.$$changed = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch ($r8$classId) {
            // (Ids 0, 4 and 5, the restarts of the missing messageMeta, renderList and renderToolPart, wait in
            // SwitchComposableLambdaUnbuiltKinds.java in pending/.)
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) changed).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // For this id $action is the Modifier, not a callback.
                NutritionParts.macroIcon((String) this.$icon, this.$color, (Modifier) this.$action, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) changed).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Only the Function0 itself is checked by this cast; its Unit type argument is
                // erased.
                PermissiveScreenKt.startButton((String) this.$icon, this.$color, (Function0<Unit>) this.$action, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) changed).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UiUtilsKt.ProductSheet((IcarusProductRevenue) this.$icon, this.$color, (Function0<Unit>) this.$action, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) changed).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                UiUtilsKt.QuestChip((String) this.$icon, (ImageVector) this.$action, this.$color, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            // Every id other than 1, 2, 3 and 6 lands here, so $icon must then be a WalkState.
            default:
                Composer composer8 = (Composer) obj;
                ((Number) changed).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                WalkScreenKt.WalkingSheet((WalkState) this.$icon, this.$color, (Function0<Unit>) this.$action, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
        }
    }
}
