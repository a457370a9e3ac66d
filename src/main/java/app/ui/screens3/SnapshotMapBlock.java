/*
 * A restart lambda with two layouts, selected by prevUnlocked, which each constructor fixes.
 * Layout 0 passes a KaiwaScene, a SnapshotStateMap, a flag and four callbacks to
 * androidx.glance.appwidget.protobuf.a0_2.u. Layout 1 recomposes NavBarComponents.sageNavBar with
 * a Category, a Function1, two actions, an assistant state, a flag and a Modifier. Because the
 * fields are shared by both layouts, several are typed Object and cast back in invoke.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import app.dashboard.KaiwaScene;
import app.navigation.Category;
import app.ui.components3.AssistantState2;
import app.ui.components3.NavBarComponents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SnapshotMapBlock implements Function2 {
    public final int prevUnlocked;
    /**
     * settings, flags, anchored and extra change type with the layout: scene, map, Function2 and
     * Function0 for 0; Category, Function1, AssistantState2 and Modifier for 1.
     */
    public final Object settings;
    public final Object flags;
    public final Function0 mark;
    public final Function0 onClickA;
    public final Object anchored;
    public final boolean enabled;
    public final Object extra;
    public final int changedFlags;

    /**
     * The sageNavBar layout; prevUnlocked is 1, so invoke takes its default branch.
     */
    public SnapshotMapBlock(Category category, Function1 function1, Function0 function0, Function0 function02, AssistantState2 assistantState2, boolean z, androidx.compose.ui.Modifier modifier, int i) {
        this.prevUnlocked = 1;
        this.settings = category;
        this.flags = function1;
        this.mark = function0;
        this.onClickA = function02;
        this.anchored = assistantState2;
        this.enabled = z;
        this.extra = modifier;
        this.changedFlags = i;
    }

    /**
     * The KaiwaScene layout; argument order differs from field order, with the Function2 going to
     * anchored and the last Function0 to extra.
     */
    public SnapshotMapBlock(KaiwaScene kaiwaScene, SnapshotStateMap snapshotStateMap, boolean z, Function2 function2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.prevUnlocked = 0;
        this.settings = kaiwaScene;
        this.flags = snapshotStateMap;
        this.enabled = z;
        this.anchored = function2;
        this.mark = function0;
        this.onClickA = function02;
        this.extra = function03;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.prevUnlocked) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set the lowest bit of the stored changed flags and pass the
                // converted value as the final argument.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                KaiwaScene kaiwaScene = (KaiwaScene) this.settings;
                Function0 function0 = this.onClickA;
                Function0 function02 = (Function0) this.extra;
                androidx.glance.appwidget.protobuf.a0_2.u(kaiwaScene, (SnapshotStateMap) this.flags, this.enabled, (Function2) this.anchored, this.mark, function0, function02, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean z = this.enabled;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                NavBarComponents.sageNavBar((Category) this.settings, (Function1) this.flags, this.mark, this.onClickA, (AssistantState2) this.anchored, z, modifier, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
