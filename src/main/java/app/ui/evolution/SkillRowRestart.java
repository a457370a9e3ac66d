/*
 * Re-invokes one of the SkillsKt composables with the list, content lambda and action captured at
 * construction, passing along the Composer it receives. The second invoke argument is ignored.
 * Every branch passes $$changed, with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags
 * before the call, so only the callee differs between branches.
 */
package app.ui.evolution;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

// Restart lambda shared by the skill list composables; $$default picks which one is recomposed
public final class SkillRowRestart implements Function2 {
    public final kotlin.jvm.functions.Function0 $onAction;
    public final Function1 content;
    public final int $$changed;
    /**
     * Values 0 and 3 both call Collection, 1 calls Arsenal, 2 calls AllCards, and 4 or any other
     * value, negative included, calls AllSkills.
     */
    public final int $$default;
    public final ArrayList $filtered;

    /**
     * The which argument is stored in $$default. The parameter order differs from the field order,
     * so callers pass the list first and the selector last.
     */
    public SkillRowRestart(ArrayList filtered, Function1 content, kotlin.jvm.functions.Function0 onAction, int changed, int which) {
        this.$$default = which;
        this.$filtered = filtered;
        this.content = content;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$default;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SkillsKt.Collection(this.$filtered, this.content, this.$onAction, composer, updateChangedFlags);
                break;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SkillsKt.Arsenal(this.$filtered, this.content, this.$onAction, composer, updateChangedFlags2);
                break;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SkillsKt.AllCards(this.$filtered, this.content, this.$onAction, composer, updateChangedFlags3);
                break;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SkillsKt.Collection(this.$filtered, this.content, this.$onAction, composer, updateChangedFlags4);
                break;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SkillsKt.AllSkills(this.$filtered, this.content, this.$onAction, composer, updateChangedFlags5);
                break;
            default:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SkillsKt.AllSkills(this.$filtered, this.content, this.$onAction, composer, updateChangedFlags6);
                break;
        }
        return Unit.INSTANCE;
    }
}
