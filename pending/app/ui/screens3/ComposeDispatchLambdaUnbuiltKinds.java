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

/**
 * Kept outside the build (this file stays in pending/). These are ComposeDispatchLambda's kinds 0 and 1 (the
 * restarts of IslandKt.show and DictateScreenKt.NightStamp, both missing from the tree, with nothing to show
 * what they draw), with the constructors that build them (under this class's name). Kept here.
 */
/**
 * Each constructor fixes $r8$classId, and each field holds a different type per id. $onClick is
 * K_2 for id 1, and $text is a List for id 3 but an Integer for id 2. Invoke casts per id, so the
 * fields must match the constructor that set it.
 */
public final class ComposeDispatchLambdaUnbuiltKinds implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final boolean $gradient;
    public final Object $modifier;
    public final Object $onClick;
    public final int $r8$classId;
    public final Object $snap;
    public final Object $text;

    public ComposeDispatchLambdaUnbuiltKinds(String str, ImageVector contentLambda, Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        this.$r8$classId = 0;
        this.$snap = str;
        this.$text = contentLambda;
        this.$modifier = modifier;
        this.$gradient = z;
        this.$onClick = function0;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    public ComposeDispatchLambdaUnbuiltKinds(String str, String str2, TextStyle labelStyle, Modifier modifier, boolean z, int i, int i2) {
        this.$r8$classId = 1;
        this.$snap = str;
        this.$text = str2;
        this.$onClick = labelStyle;
        this.$modifier = modifier;
        this.$gradient = z;
        this.$$changed1 = i;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // For ids 0 to 2, the flags come from $$changed1. $$changed is passed through
                // unchanged as the final argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                IslandKt.show((String) this.$snap, (ImageVector) this.$text, (Modifier) this.$modifier, this.$gradient, (Function0) this.$onClick, composer, updateChangedFlags, this.$$changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                DictateScreenKt.NightStamp((String) this.$snap, (String) this.$text, (TextStyle) this.$onClick, (Modifier) this.$modifier, this.$gradient, composer2, updateChangedFlags2, this.$$changed);
                return Unit.INSTANCE;
        }
        throw new IllegalStateException("Unknown classId " + this.$r8$classId);
    }
}
