/*
 * Restart lambda for one of two composables, chosen by the constructor that built it. The
 * action-first constructor sets kind 1 and recomposes QuestClose; the modifier-first one sets kind
 * 0 and recomposes permissionCard. Both branches pass the stored flags, with the lowest bit set,
 * through updateChangedFlags, then pass the composer, action and modifier.
 */
package app.ui.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.math.UiUtilsKt;
import app.ui.components2.ThinkingOrbsKt;

public final class ParameterizedComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    /**
     * Only the order of the first two arguments tells this constructor from the next one; putting
     * the action first selects kind 1.
     */
    public ParameterizedComposableLambda(kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 1;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    public ParameterizedComposableLambda(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (selected) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.ui.Modifier modifier = this.modifier;
                ThinkingOrbsKt.permissionCard(updateChangedFlags, composer, this.action, modifier);
                break;
            default:
                UiUtilsKt.QuestClose(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.action, this.modifier);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
