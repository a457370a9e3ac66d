/*
 * Restarts one of two composables with the arguments captured from its first run, and the
 * constructor used fixes which one. The constructor taking a List and a String sets variant 1 and
 * replays ApprovalCard. The one taking ListItems, SceneLayer and a ComposableLambda sets variant 0
 * and replays dashboardSection. The shared Object and Function fields hold different types for
 * each variant, so invoke casts them back to what its constructor stored, and each call returns
 * Unit.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.code.ui.ListItems;
import androidx.compose.ui.Modifier;
import app.scene.SceneLayer;
import app.ui.components3.ApprovalCardKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ComposableWrapper2 implements Function2 {
    public final int variant;
    public final String $title;
    public final String $subtitle;
    /**
     * $items, $content and $result are loosely typed so both variants fit: variant 1 stores a
     * List, a String and a Function1, and variant 0 stores ListItems, a SceneLayer and a
     * ComposableLambda.
     */
    public final Object $items;
    public final Object $content;
    public final Function $result;
    public final Modifier $modifier;
    public final Function0 $onAction;
    public final int $$changed;
    public final int $flags;

    public ComposableWrapper2(String str, String str2, List list, String str3, Function1 function1, Modifier modifier, Function0 function0, int i, int i2) {
        this.variant = 1;
        this.$title = str;
        this.$subtitle = str2;
        this.$items = list;
        this.$content = str3;
        this.$result = function1;
        this.$modifier = modifier;
        this.$onAction = function0;
        this.$$changed = i;
        this.$flags = i2;
    }

    public ComposableWrapper2(String str, String str2, Function0 function0, Modifier modifier, ListItems listItems, SceneLayer sceneLayer, ComposableLambda composableLambda, int i, int i2) {
        this.variant = 0;
        this.$title = str;
        this.$subtitle = str2;
        this.$onAction = function0;
        this.$modifier = modifier;
        this.$items = listItems;
        this.$content = sceneLayer;
        this.$result = composableLambda;
        this.$$changed = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                // ORing 1 into $$changed before updateChangedFlags follows Compose's restart
                // convention, where the low bit forces the replayed call to run instead of
                // skipping; for example 6 becomes 7. $flags is passed on unchanged.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposableLambda composableLambda = (ComposableLambda) this.$result;
                int i = this.$flags;
                DashboardScreenKt.dashboardSection(this.$title, this.$subtitle, this.$onAction, this.$modifier, (ListItems) this.$items, (SceneLayer) this.$content, (kotlin.jvm.functions.Function3) composableLambda, composer2, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here, and the constructors only ever set 1.
            default:
                Composer composer3 = (Composer) o;
                ((Integer) o1).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 function0 = this.$onAction;
                int i2 = this.$flags;
                ApprovalCardKt.ApprovalCard(this.$title, this.$subtitle, (List) this.$items, (String) this.$content, (Function1) this.$result, this.$modifier, function0, composer3, iUpdateChangedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
