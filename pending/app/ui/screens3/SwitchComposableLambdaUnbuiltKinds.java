/*
 * The generic constructor stores its three arguments by position, with the id last. For the chosen
 * id, invoke casts $icon and $action back to the types its callee needs and replays the call with
 * the Composer that Compose supplies. If the objects given to the constructor do not fit the
 * callee for that id, the cast throws ClassCastException at recomposition.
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

/**
 * Kept outside the build (this file stays in pending/). These are SwitchComposableLambda's ids 0, 4 and 5 (the restarts
 * of ChatComponentsKt.messageMeta, ListUtils.renderList and ForgeGlassKt.renderToolPart, all missing from the tree,
 * with nothing to show what they draw), with the constructor that builds them (under this class's name). Kept here;
 * nothing in the tree constructs SwitchComposableLambda.
 */
public final class SwitchComposableLambdaUnbuiltKinds implements Function2 {
    public final int $$changed;
    public final Object $action;
    public final long $color;
    public final Object $icon;
    public final int $r8$classId;

    public SwitchComposableLambdaUnbuiltKinds(Object icon, long color, Object action, int changed, int i) {
        this.$r8$classId = i;
        this.$icon = icon;
        this.$color = color;
        this.$action = action;
        this.$$changed = changed;
    }

    /**
     * Fixes the id at 6, putting the label in $icon and the vector in $action. No case below
     * matches 6, so invoke returns Unit without reading them.
     */
    public SwitchComposableLambdaUnbuiltKinds(String label, ImageVector content, long color, int changed1) {
        this.$r8$classId = 6;
        this.$icon = label;
        this.$action = content;
        this.$color = color;
        this.$$changed = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch ($r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) changed).getClass();
                // Bit 0 is set so that the replayed call is treated as forced, and
                // updateChangedFlags adjusts the remaining bits.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChatComponentsKt.messageMeta((ChatMessage) this.$icon, this.$color, (Modifier) this.$action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) changed).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ListUtils.renderList((ArrayList) this.$icon, this.$color, (Modifier) this.$action, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) changed).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The type argument of the Function1 cast is erased and not checked, so only the
                // Function1 itself is verified here.
                ForgeGlassKt.renderToolPart((CodePart) this.$icon, this.$color, (Function1<? super String, Unit>) this.$action, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
        }
        // Reached for every id other than 0, 4 and 5.
        return Unit.INSTANCE;
    }
}
